// Stands in for the Emarsys SDK's feature switches (com.emarsys.core.feature.FeatureRegistry).
package com.emarsys.core.feature;

import com.emarsys.common.feature.InnerFeature;

import java.util.EnumSet;

public final class FeatureRegistry {
    private static final EnumSet<InnerFeature> enabled = EnumSet.noneOf(InnerFeature.class);

    private FeatureRegistry() {
    }

    public static synchronized boolean isFeatureEnabled(InnerFeature feature) {
        return enabled.contains(feature);
    }

    public static synchronized void enableFeature(InnerFeature feature) {
        enabled.add(feature);
    }
}
