// Stand-in for the Play Services measurement script engine's function value, called with the
// scope and its arguments.
package script;

import java.util.List;

public abstract class FunctionValue implements Value {
    public abstract Value call(Scope scope, List<Value> arguments);

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
