// Stands in for Play Services reCAPTCHA's client: init gives a handle for the site key at once,
// execute a token naming the site key and the action, which the stand-in shop server takes as
// the rc_token field.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaClient {
    private final String packageName;

    RecaptchaClient(String packageName) {
        this.packageName = packageName;
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle(siteKey, packageName, null));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (handle == null) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA client not initialised"));
        }
        return Tasks.forResult(new RecaptchaResultData("recaptcha:" + handle.getSiteKey() + ":" + action));
    }
}
