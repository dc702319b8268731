/*
 * Wraps the service's autocomplete call as a suspend function that MainViewModel launches.
 */
package app.ui

import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.AutoCompleteResponse

suspend fun autoCompleteSuspend(service: ServiceInterface): AutoCompleteResponse {
    return service.autoComplete()
}
