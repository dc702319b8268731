// Stands in for the Emarsys SDK's entry point (com.emarsys.Emarsys), which the registry does not
// serve: setup turns on the features the config names and keeps the config and push parts.
package com.emarsys;

import com.emarsys.common.feature.InnerFeature;
import com.emarsys.config.ConfigApi;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.feature.FeatureRegistry;
import com.emarsys.push.PushApi;

public final class Emarsys {
    private static final ConfigApi config = new ConfigApi();
    private static final PushApi push = new PushApi();

    private Emarsys() {
    }

    public static void setup(EmarsysConfig emarsysConfig) {
        config.applicationCode = emarsysConfig.applicationCode;
        config.merchantId = emarsysConfig.merchantId;
        if (emarsysConfig.applicationCode != null) {
            FeatureRegistry.enableFeature(InnerFeature.MOBILE_ENGAGE);
            FeatureRegistry.enableFeature(InnerFeature.EVENT_SERVICE_V4);
        }
        if (emarsysConfig.merchantId != null) {
            FeatureRegistry.enableFeature(InnerFeature.PREDICT);
        }
    }

    public static ConfigApi getConfig() {
        return config;
    }

    public static PushApi getPush() {
        return push;
    }
}
