// Stands in for Play Services reCAPTCHA's action type: a name such as "login".
package com.google.android.gms.recaptcha;

public final class RecaptchaActionType {
    public final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}
