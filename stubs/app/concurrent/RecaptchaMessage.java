// Stand-in for the reCAPTCHA server's answer message (its class was not kept): the token it carries.
package app.concurrent;

public final class RecaptchaMessage extends GeneratedMessage<RecaptchaMessage, BuilderImpl> {
    private static final RecaptchaMessage DEFAULT_INSTANCE = new RecaptchaMessage();
    private String token = "";

    public static RecaptchaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecaptchaMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setToken(RecaptchaMessage instance, String value) {
        instance.token = value;
    }

    public String getToken() {
        return token;
    }

    /**
     * Codes 3 and 7 give null here, whereas a protobuf-generated message returns its schema info
     * and its parser.
     */
    @Override
    public Object dispatch(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new RecaptchaMessage();
            case 5:
                return new BuilderImpl();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(RecaptchaMessage.class, DEFAULT_INSTANCE);
    }
}
