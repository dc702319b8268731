// Stands in for Play Services reCAPTCHA (com.google.android.gms:play-services-recaptcha), which
// is not served: getClient gives a client that answers on the device without Google's service.
package com.google.android.gms.recaptcha;

import android.content.Context;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Context context) {
        return new RecaptchaClient(context.getPackageName());
    }
}
