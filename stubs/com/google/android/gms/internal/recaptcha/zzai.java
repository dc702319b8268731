// Stand-in for Play Services reCAPTCHA's internal result the client callback receives (not served).
package com.google.android.gms.internal.recaptcha;

public final class zzai {
    public final Object result;

    public zzai(Object result) {
        this.result = result;
    }
}
