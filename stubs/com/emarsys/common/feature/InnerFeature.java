// Stands in for the Emarsys SDK's feature names (com.emarsys.common.feature.InnerFeature).
package com.emarsys.common.feature;

public enum InnerFeature {
    MOBILE_ENGAGE, PREDICT, EVENT_SERVICE_V4
}
