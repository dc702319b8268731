// Stands in for the Emarsys SDK's setup configuration (com.emarsys.config.EmarsysConfig).
package com.emarsys.config;

import android.app.Application;

import java.util.List;

public final class EmarsysConfig {
    public final Application application;
    public final String applicationCode;
    public final String merchantId;
    public final List<?> experimentalFeatures;
    public final boolean automaticPushTokenSendingEnabled;
    public final List<String> sharedPackageNames;
    public final String sharedSecret;
    public final boolean verboseConsoleLoggingEnabled;

    public EmarsysConfig(Application application, String applicationCode, String merchantId,
            List<?> experimentalFeatures, boolean automaticPushTokenSendingEnabled,
            List<String> sharedPackageNames, String sharedSecret, boolean verboseConsoleLoggingEnabled) {
        this.application = application;
        this.applicationCode = applicationCode;
        this.merchantId = merchantId;
        this.experimentalFeatures = experimentalFeatures;
        this.automaticPushTokenSendingEnabled = automaticPushTokenSendingEnabled;
        this.sharedPackageNames = sharedPackageNames;
        this.sharedSecret = sharedSecret;
        this.verboseConsoleLoggingEnabled = verboseConsoleLoggingEnabled;
    }
}
