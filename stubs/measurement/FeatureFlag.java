// Stand-in for the Play Services measurement feature flag that AppUtils.get() returns
// (FeatureFlag.INSTANCE.get().enabled()); the flag is off.
package measurement;

public final class FeatureFlag {
    public static final FeatureFlag INSTANCE = new FeatureFlag();

    public FeatureFlag get() {
        return this;
    }

    public Object enabled() {
        return Boolean.FALSE;
    }
}
