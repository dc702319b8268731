// Stand-in for the Play Services measurement script engine's scope; b() evaluates a value in it,
// and values here are already evaluated.
package ob;

public class p3_2 {
    public p_2 b(p_2 value) {
        return value;
    }
}
