// Stand-in for the Play Services measurement script engine's value that marks a failed
// evaluation; AppUtils.reduceArray throws when it gets one.
package ob;

public final class h_2 implements p_2 {
    @Override
    public Boolean h() {
        return Boolean.FALSE;
    }
}
