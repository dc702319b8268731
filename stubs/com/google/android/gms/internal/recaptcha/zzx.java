// Stand-in for Play Services reCAPTCHA's internal execute result (not served): the result data sent to
// the caller's callback.
package com.google.android.gms.internal.recaptcha;

import com.google.android.gms.recaptcha.RecaptchaResultData;

public final class zzx {
    public final RecaptchaResultData resultData;

    public zzx(RecaptchaResultData result) {
        this.resultData = result;
    }
}
