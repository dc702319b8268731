// Stand-in for the Play Services measurement script engine's value that marks a failed
// evaluation; AppUtils.reduceArray throws when it gets one.
package script;

public final class FailureValue implements Value {
    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
