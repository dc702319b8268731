/*
 * Builds and sends one assessment request once a session id is available. apply takes the session
 * id as its input and copies the stored site key, action, timeout, extras and client data into an
 * AssessmentRequest through a builder. It posts the request with a ProtoHttpClient on
 * RecaptchaClient's shared executor and chains the response into a TokenResponseHandler that also
 * gets the client, handle and session id. Every field is fixed at construction, so one instance
 * always sends the same configuration.
 */
package app.concurrent;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.MapFieldLite;

public final class RecaptchaTokenTask implements AsyncFunction {

    public final RecaptchaClient client;
    public final RecaptchaHandle handle;
    public final String siteKey;
    public final RecaptchaAction action;
    public final long timeoutMillis;
    public final Map extras;
    public final TokenRequest clientData;

    public RecaptchaTokenTask(RecaptchaClient client, RecaptchaHandle handle, String siteKey,
                              RecaptchaAction action, long timeoutMillis, Map extras,
                              TokenRequest clientData) {
        this.client = client;
        this.handle = handle;
        this.siteKey = siteKey;
        this.action = action;
        this.timeoutMillis = timeoutMillis;
        this.extras = extras;
        this.clientData = clientData;
    }

    @Override
    public ListenableFuture apply(Object sessionId) {
        RecaptchaClient client = this.client;
        RecaptchaHandle handle = this.handle;
        String siteKey = this.siteKey;
        RecaptchaAction action = this.action;
        long timeoutMillis = this.timeoutMillis;
        Map extras = this.extras;
        TokenRequest clientData = this.clientData;
        // The chained input must be a String; any other value throws ClassCastException here.
        String sessionToken = (String) sessionId;
        Objects.requireNonNull(client);

        // The action's toString becomes the request's action field, while its
        // verificationHistoryToken is stored as the version.
        String gmsCore = action.toString();
        String version = action.verificationHistoryToken;
        String recaptchaNet = "https://www.recaptcha.net/recaptcha/api3/ae";

        ExecutorService executorService2 = RecaptchaClient.EXECUTOR;
        RecaptchaMessage defaultInstance = RecaptchaMessage.defaultInstance();

        // Responses are parsed against RecaptchaMessage's default instance, and the request runs
        // on RecaptchaClient.EXECUTOR.
        ProtoHttpClient gatewayClient = new ProtoHttpClient(recaptchaNet, executorService2, defaultInstance);
        GeneratedBuilder builder = AssessmentRequest.newBuilder();

        // Before every setter, the builder copies its instance if needsCopy is set and then clears
        // the flag, so each write goes to the builder's own instance. The same guard repeats
        // before each field below; dropping one would write into an instance still flagged for
        // copying.
        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setSiteKey((AssessmentRequest) builder.instance, siteKey);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setAction((AssessmentRequest) builder.instance, gmsCore);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        // The timeoutMillis value is stored through setTimestamp.
        AssessmentRequest.setTimestamp((AssessmentRequest) builder.instance, timeoutMillis);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setVersion((AssessmentRequest) builder.instance, version);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setSessionId((AssessmentRequest) builder.instance, sessionToken);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        ((MapFieldLite) AssessmentRequest.getMutableStrings((AssessmentRequest) builder.instance)).putAll(extras);

        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setEnabled((AssessmentRequest) builder.instance);

        Map<Integer, AttributeValue> clientDataMap = clientData.getSignals();
        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        ((MapFieldLite) AssessmentRequest.getMutableObjects((AssessmentRequest) builder.instance)).putAll(clientDataMap);

        Attestation attestation = clientData.getAttestation();
        if (builder.needsCopy) {
            builder.copyInstance();
            builder.needsCopy = false;
        }
        AssessmentRequest.setAttestation((AssessmentRequest) builder.instance, attestation);

        AssessmentRequest request = (AssessmentRequest) builder.build();
        ListenableFuture response = gatewayClient.send(request);

        // apply returns the future chained through TokenResponseHandler, not the raw response
        // future.
        return FutureChains.chain(response, new TokenResponseHandler(client, handle, sessionToken));
    }
}
