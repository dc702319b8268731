// Stand-in for a value of the Play Services measurement script engine, as the merged array
// helpers in AppUtils (filterArray, reduceArray) use it: toBoolean() is its truth value.
package script;

public interface Value {
    Boolean toBoolean();
}
