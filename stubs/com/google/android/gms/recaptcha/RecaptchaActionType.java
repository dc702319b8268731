// Stand-in for Play Services reCAPTCHA's RecaptchaActionType (not served): the action's name.
package com.google.android.gms.recaptcha;

public final class RecaptchaActionType {
    public static final String LOGIN = "login";
    public static final String SIGNUP = "signup";
    public static final String OTHER = "other";

    public final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}
