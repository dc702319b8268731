// Stands in for the Adjust OAID plugin (com.adjust.sdk.oaid), which reads the Huawei/MSA open
// advertising id. There is no such id here; reading only records that it was asked for.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    public static volatile boolean readOaid;

    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
        readOaid = true;
    }
}
