// Stands in for the Emarsys SDK's Mobile Engage API (com.emarsys.mobileengage.MobileEngageApi).
package com.emarsys.mobileengage;

import com.emarsys.core.api.result.CompletionListener;

public interface MobileEngageApi {
    void setContact(int contactFieldId, String contactFieldValue, CompletionListener completionListener);
}
