package app.ui;

import kotlin.jvm.functions.Function1;

// Forwards observed LiveData values to function; the kind selects the owning screen.
public final class FunctionObserver implements androidx.lifecycle.Observer {
    /**
     * Kind 3 is the product page's favourite removal.
     */
    public final int kind;
    public final Function1 function;

    public FunctionObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
