// Stand-in for a value of the Play Services measurement script engine, as the merged array
// helpers in AppUtils (filterArray, reduceArray) use it: h() is its truth value.
package ob;

public interface p_2 {
    Boolean h();
}
