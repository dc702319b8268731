// Stand-in for the Emarsys SDK's NotificationOpenedActivity (not served): an opened push hides
// its notification, goes to the notification event handler as a "push:payload" event carrying
// the push's data, and launches the app.
package com.emarsys;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.emarsys.mobileengage.api.event.EventHandler;

public class NotificationOpenedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle payload = getIntent().getBundleExtra("payload");
        if (payload != null) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(payload.getInt("notification_id"));
            EventHandler handler = Emarsys.getPush().notificationEventHandler;
            if (handler != null) {
                JSONObject json = new JSONObject();
                for (String key : payload.keySet()) {
                    try {
                        json.put(key, JSONObject.wrap(payload.get(key)));
                    } catch (JSONException ignored) {
                    }
                }
                handler.handleEvent(this, "push:payload", json);
            }
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
