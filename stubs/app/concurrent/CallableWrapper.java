// Stand-in for the trace-propagating wrapper the merged store code puts around its async steps; here
// it runs the wrapped step as is.
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class CallableWrapper implements AsyncFunction {
    private final AsyncFunction function;

    private CallableWrapper(AsyncFunction function) {
        this.function = function;
    }

    public static CallableWrapper wrap(AsyncFunction function) {
        return new CallableWrapper(function);
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        return function.apply(input);
    }
}
