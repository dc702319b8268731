// Stands in for the Emarsys SDK's config API (com.emarsys.config.ConfigApi): the codes given at
// setup.
package com.emarsys.config;

public final class ConfigApi {
    public String applicationCode;
    public String merchantId;

    public String getApplicationCode() {
        return applicationCode;
    }
}
