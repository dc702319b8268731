// Stand-in for the reCAPTCHA client's handler of the server's answer: the token it carries.
package app.concurrent;

import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class TokenResponseHandler implements AsyncFunction {
    public TokenResponseHandler(RecaptchaClient client, RecaptchaHandle handle, String sessionToken) {
    }

    @Override
    public ListenableFuture apply(Object response) {
        return Futures.immediateFuture(((RecaptchaMessage) response).getToken());
    }
}
