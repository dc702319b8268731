// Stand-in for Play Services reCAPTCHA's internal execute request (not served): handle, action and SDK
// version in SafeParcel form (fields 1 to 3); app.concurrent.RecaptchaRequestCreator reads it back.
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import app.concurrent.RecaptchaRequestCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

public final class zzv extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RecaptchaRequestCreator();
    public final RecaptchaHandle handle;
    public final RecaptchaAction action;
    public final String version;

    public zzv(RecaptchaHandle handle, RecaptchaAction action, String version) {
        this.handle = handle;
        this.action = action;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, handle, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, action, flags, false);
        SafeParcelWriter.writeString(dest, 3, version, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
