// Stands in for the library type whose SAM interface app/ui/FalseValueMatcher adapts (a condition
// answering a boolean, the splash screen's keep-on-screen condition by its shape). The library is
// not served; the interface declares nothing the code calls.
package condition;

public interface BooleanCondition {
}
