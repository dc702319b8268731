// Stands in for Play Services reCAPTCHA's action: the kind of user action a token is asked for.
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final RecaptchaActionType actionType;

    public RecaptchaAction(RecaptchaActionType actionType) {
        this.actionType = actionType;
    }

    public RecaptchaActionType getActionType() {
        return actionType;
    }
}
