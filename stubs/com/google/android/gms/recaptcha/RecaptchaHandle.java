// Stand-in for Play Services reCAPTCHA's RecaptchaHandle (not served): site key, client package and
// accepted additional args, in SafeParcel form (fields 1 to 3).
package com.google.android.gms.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class RecaptchaHandle extends AbstractSafeParcelable {
    public final String siteKey;
    public final String clientPackageName;
    public final List<String> acceptableAdditionalArgs;

    public RecaptchaHandle(String siteKey, String clientPackageName, List<String> acceptableAdditionalArgs) {
        this.siteKey = siteKey;
        this.clientPackageName = clientPackageName;
        this.acceptableAdditionalArgs = acceptableAdditionalArgs == null ? new ArrayList<>() : acceptableAdditionalArgs;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }

    public List<String> getAcceptableAdditionalArgs() {
        return acceptableAdditionalArgs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, siteKey, false);
        SafeParcelWriter.writeString(dest, 2, clientPackageName, false);
        SafeParcelWriter.writeStringList(dest, 3, acceptableAdditionalArgs, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public static final Parcelable.Creator<RecaptchaHandle> CREATOR = new Parcelable.Creator<RecaptchaHandle>() {
        @Override
        public RecaptchaHandle createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String siteKey = null;
            String packageName = null;
            List<String> args = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: siteKey = SafeParcelReader.createString(parcel, header); break;
                    case 2: packageName = SafeParcelReader.createString(parcel, header); break;
                    case 3: args = SafeParcelReader.createStringList(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RecaptchaHandle(siteKey, packageName, args);
        }

        @Override
        public RecaptchaHandle[] newArray(int size) {
            return new RecaptchaHandle[size];
        }
    };
}
