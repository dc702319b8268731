// Stand-in for Huawei Push Kit's HmsMessaging (HMS Core is not served): there is no HMS token
// service on this host to start, so the auto-init switch changes nothing.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
    }
}
