// Stand-in for the Play Services measurement script engine's number value.
package script;

public final class NumberValue implements Value {
    private final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    /** Zero and NaN are false, as in the script language. */
    @Override
    public Boolean toBoolean() {
        return !(value.isNaN() || value == 0.0);
    }
}
