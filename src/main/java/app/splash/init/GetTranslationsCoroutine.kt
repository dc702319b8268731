/*
 * Wraps getTranslations as a no-argument suspend function that CountriesResultHandler passes to
 * launchRequest after a successful countries response.
 */
package app.splash.init

import com.app.sefamerve.api.response.TranslationsResponse

class GetTranslationsCoroutine(viewModel: SplashViewModel) : suspend () -> TranslationsResponse {

    val viewModel: SplashViewModel = viewModel

    override suspend operator fun invoke(): TranslationsResponse = viewModel.service.getTranslations()
}
