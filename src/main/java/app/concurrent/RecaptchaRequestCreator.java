/*
 * Reads a request back from a safe-parcel. It walks each field inside the object header, keeping
 * field 1 as the handle, 2 as the action and 3 as the version string. Any other id is skipped. A
 * zzv is then built from the three values.
 */
package app.concurrent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.recaptcha.zzv;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecaptchaRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Kept when the parcel carries no field 3.
      String version = "16.0.0";
      RecaptchaHandle handle = null;
      // A missing field 1 or 2 leaves the handle or action null in the result.
      RecaptchaAction action = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id sits in the header's low 16 bits, and casting to char keeps exactly those
         // bits.
         char fieldId = (char)header;
         if(fieldId != 1) {
            if(fieldId != 2) {
               if(fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  version = SafeParcelReader.createString(parcel, header);
               }
            } else {
               action = SafeParcelReader.createParcelable(parcel, header, RecaptchaAction.CREATOR);
            }
         } else {
            handle = SafeParcelReader.createParcelable(parcel, header, RecaptchaHandle.CREATOR);
         }
      }

      // Throws if the read position is not exactly at end, so a bad length is reported instead of
      // read past.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzv(handle, action, version);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzv[size];
   }
}
