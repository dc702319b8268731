// Stands in for the Facebook SDK's synthetic cancel-button lambda of DeviceAuthDialog (the served
// 12.1.0 SDK keeps it private): a click cancels the device login, as the dialog's own button does.
package com.facebook.login;

import android.view.View;

public final class DeviceAuthDialogCancel {
    private DeviceAuthDialogCancel() {
    }

    public static void onClick(DeviceAuthDialog dialog, View view) {
        dialog.onCancel();
    }
}
