// Stands in for the Emarsys SDK's dependency lookups (com.emarsys.di.EmarsysDependencyInjection):
// the APIs keep the contact and the event attributes they were last given, in memory.
package com.emarsys.di;

import com.emarsys.core.handler.CoreSdkHandler;
import com.emarsys.eventservice.EventServiceApi;
import com.emarsys.mobileengage.MobileEngageApi;
import com.emarsys.predict.PredictRestrictedApi;

import java.util.HashMap;
import java.util.Map;

public final class EmarsysDependencyInjection {
    public static volatile String contactFieldValue;
    public static final Map<String, String> eventAttributes = new HashMap<>();
    private static final CoreSdkHandler coreSdkHandler = new CoreSdkHandler();

    private EmarsysDependencyInjection() {
    }

    public static CoreSdkHandler coreSdkHandler() {
        return coreSdkHandler;
    }

    public static MobileEngageApi mobileEngageApi() {
        return new MobileEngageApi() {
            @Override
            public void setContact(int contactFieldId, String value, com.emarsys.core.api.result.CompletionListener listener) {
                // contactFieldId is ignored and nothing is sent; the listener succeeds at once,
                // not after a server reply as in the SDK.
                contactFieldValue = value;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        };
    }

    public static PredictRestrictedApi predictRestrictedApi() {
        return new PredictRestrictedApi() {
            @Override
            public void setContact(String value) {
                contactFieldValue = value;
            }
        };
    }

    public static PredictRestrictedApi loggingPredictRestrictedApi() {
        return new PredictRestrictedApi() {
            @Override
            public void setContact(String value) {
                android.util.Log.d("Emarsys", "Predict is off: setContact " + value);
            }
        };
    }

    public static EventServiceApi eventServiceApi() {
        return new EventServiceApi() {
            @Override
            public void trackCustomEventAsync(Map<String, String> attributes, com.emarsys.core.api.result.CompletionListener listener) {
                synchronized (eventAttributes) {
                    // Nothing is sent; attributes merge into one shared map, and a later value
                    // replaces an earlier one under its key.
                    eventAttributes.putAll(attributes);
                }
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        };
    }

    public static EventServiceApi loggingEventServiceApi() {
        return new EventServiceApi() {
            @Override
            public void trackCustomEventAsync(Map<String, String> attributes, com.emarsys.core.api.result.CompletionListener listener) {
                android.util.Log.d("Emarsys", "Mobile Engage is off: event " + attributes);
            }
        };
    }
}
