// Stands in for the Emarsys SDK's completion callback (com.emarsys.core.api.result.CompletionListener).
package com.emarsys.core.api.result;

public interface CompletionListener {
    void onCompleted(Throwable errorCause);
}
