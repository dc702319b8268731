// Stands in for the Emarsys SDK's event service API (com.emarsys.eventservice.EventServiceApi).
package com.emarsys.eventservice;

import com.emarsys.core.api.result.CompletionListener;

import java.util.Map;

public interface EventServiceApi {
    void trackCustomEventAsync(Map<String, String> eventAttributes, CompletionListener completionListener);
}
