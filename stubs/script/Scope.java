// Stand-in for the Play Services measurement script engine's scope; evaluate() evaluates a value in it,
// and values here are already evaluated.
package script;

public class Scope {
    public Value evaluate(Value value) {
        return value;
    }
}
