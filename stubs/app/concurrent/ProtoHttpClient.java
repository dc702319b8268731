// Stand-in for the reCAPTCHA client's proto-over-HTTP client. The reCAPTCHA server can't be had, so
// send() answers on the executor with a response message carrying a fresh token.
package app.concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class ProtoHttpClient {
    private final String url;
    private final ExecutorService executor;
    private final RecaptchaMessage responsePrototype;

    public ProtoHttpClient(String url, ExecutorService executor, RecaptchaMessage responsePrototype) {
        this.url = url;
        this.executor = executor;
        this.responsePrototype = responsePrototype;
    }

    public ListenableFuture<RecaptchaMessage> send(AssessmentRequest request) {
        return Futures.submit(() -> {
            BuilderImpl builder = responsePrototype.toBuilder();
            RecaptchaMessage.setToken(builder.instance, UUID.randomUUID().toString());
            return builder.build();
        }, executor);
    }
}
