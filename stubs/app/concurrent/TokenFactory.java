// Stand-in for the reCAPTCHA client's lookup of the verification history token for a site key.
package app.concurrent;

import java.util.Map;

public final class TokenFactory {
    public static String create(Map<String, String> config, String siteKey) {
        return config.get(siteKey);
    }
}
