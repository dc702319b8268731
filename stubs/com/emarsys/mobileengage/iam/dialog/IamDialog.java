// Stand-in for the Emarsys SDK's in-app message dialog: a dialog fragment that keeps its loading time.
package com.emarsys.mobileengage.iam.dialog;

import androidx.fragment.app.DialogFragment;

import metrics.InAppLoadingTime;

public class IamDialog extends DialogFragment {
    private InAppLoadingTime inAppLoadingTime;

    public void setInAppLoadingTime(InAppLoadingTime inAppLoadingTime) {
        this.inAppLoadingTime = inAppLoadingTime;
    }
}
