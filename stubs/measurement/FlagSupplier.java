// Stand-in for the Play Services measurement flag supplier that the merged AppUtils implements
// with get().
package measurement;

public interface FlagSupplier {
    Object get();
}
