/*
 * Wraps the service's getIndex call as a no-argument suspend function that SettingsResultHandler
 * passes to launchRequest.
 */
package app.splash.init

import com.app.sefamerve.api.response.IndexResponse

class GetIndexCoroutine(viewModel: SplashViewModel) : suspend () -> IndexResponse {

    val viewModel: SplashViewModel = viewModel

    override suspend operator fun invoke(): IndexResponse = viewModel.service.getIndex()
}
