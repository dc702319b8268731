// Stand-in for Play Services reCAPTCHA's RecaptchaAction (not served): type, custom action name,
// additional args and verification history token, in SafeParcel form (fields 1 to 4).
package com.google.android.gms.recaptcha;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RecaptchaAction extends AbstractSafeParcelable {
    public final RecaptchaActionType action;
    public final String customAction;
    public final Bundle additionalArgs;
    public final String verificationHistoryToken;

    public RecaptchaAction(RecaptchaActionType type, String customAction, Bundle additionalArgs, String token) {
        this.action = type;
        this.customAction = customAction;
        this.additionalArgs = additionalArgs == null ? new Bundle() : additionalArgs;
        this.verificationHistoryToken = token;
    }

    public RecaptchaAction(RecaptchaActionType type) {
        this(type, null, new Bundle(), null);
    }

    public RecaptchaAction(RecaptchaActionType type, Bundle additionalArgs) {
        this(type, null, additionalArgs, null);
    }

    public RecaptchaActionType getAction() {
        return action;
    }

    public Bundle getAdditionalArgs() {
        return additionalArgs;
    }

    /** The action name the server sees: the custom name for OTHER, else the type's name. */
    @Override
    public String toString() {
        return RecaptchaActionType.OTHER.equals(action.name) && customAction != null ? customAction : action.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, action.name, false);
        SafeParcelWriter.writeString(dest, 2, customAction, false);
        SafeParcelWriter.writeBundle(dest, 3, additionalArgs, false);
        SafeParcelWriter.writeString(dest, 4, verificationHistoryToken, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public static final Parcelable.Creator<RecaptchaAction> CREATOR = new Parcelable.Creator<RecaptchaAction>() {
        @Override
        public RecaptchaAction createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String type = null;
            String custom = null;
            Bundle args = null;
            String token = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: type = SafeParcelReader.createString(parcel, header); break;
                    case 2: custom = SafeParcelReader.createString(parcel, header); break;
                    case 3: args = SafeParcelReader.createBundle(parcel, header); break;
                    case 4: token = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RecaptchaAction(new RecaptchaActionType(type), custom, args, token);
        }

        @Override
        public RecaptchaAction[] newArray(int size) {
            return new RecaptchaAction[size];
        }
    };
}
