// Stand-in for the key type the merged code stores in a ScopeInstance (di) built from four values.
package app.concurrent;

public interface ScopeKey {
}
