// Stand-in for the reCAPTCHA client's async step type: an AsyncFunction whose step is call().
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncStep extends AsyncFunction<Object, Object> {
    ListenableFuture call(Object input) throws RecaptchaException;

    @Override
    default ListenableFuture apply(Object input) throws Exception {
        return call(input);
    }
}
