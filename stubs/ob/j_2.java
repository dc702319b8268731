// Stand-in for the Play Services measurement script engine's function value, called with the
// scope and its arguments.
package ob;

import java.util.List;

public abstract class j_2 implements p_2 {
    public abstract p_2 a(p3_2 scope, List<p_2> arguments);

    @Override
    public Boolean h() {
        return Boolean.TRUE;
    }
}
