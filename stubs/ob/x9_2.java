// Stand-in for the Play Services measurement feature flag that AppUtils.b() returns
// (x9_2.b.b_5().G()); the flag is off.
package ob;

public final class x9_2 {
    public static final x9_2 b = new x9_2();

    public x9_2 b_5() {
        return this;
    }

    public Object G() {
        return Boolean.FALSE;
    }
}
