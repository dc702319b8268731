// Stand-in for the reCAPTCHA client's engine state: the verification history tokens by site key.
package app.concurrent;

import java.util.Map;

public final class RecaptchaEngine {
    public final Map<String, String> config;

    public RecaptchaEngine(Map<String, String> config) {
        this.config = config;
    }
}
