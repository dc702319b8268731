// Stands in for the Emarsys SDK's push API (com.emarsys.push.PushApi): it keeps the handler that
// push events (notification opens and buttons) are given to.
package com.emarsys.push;

import com.emarsys.mobileengage.api.event.EventHandler;

public final class PushApi {
    public EventHandler notificationEventHandler;

    public void setNotificationEventHandler(EventHandler eventHandler) {
        this.notificationEventHandler = eventHandler;
    }
}
