/*
 * Wraps the service's image search call as a suspend function that MainViewModel launches, passing
 * the multipart parts through.
 */
package app.ui

import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.ImageSearchResponse

suspend fun imageSearchSuspend(service: ServiceInterface, parts: List<okhttp3.MultipartBody.Part>) : ImageSearchResponse {
    return service.imageSearch(parts)
}
