// Stands in for the Emarsys SDK's Predict contact API (com.emarsys.predict.PredictRestrictedApi).
package com.emarsys.predict;

public interface PredictRestrictedApi {
    void setContact(String contactFieldValue);
}
