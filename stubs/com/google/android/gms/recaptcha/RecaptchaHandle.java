// Stands in for Play Services reCAPTCHA's handle: the site key a client was initialised with.
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
