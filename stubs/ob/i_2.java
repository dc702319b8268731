// Stand-in for the Play Services measurement script engine's number value.
package ob;

public final class i_2 implements p_2 {
    private final Double value;

    public i_2(Double value) {
        this.value = value;
    }

    /** Zero and NaN are false, as in the script language. */
    @Override
    public Boolean h() {
        return !(value.isNaN() || value == 0.0);
    }
}
