/*
 * Wraps getSettings as a no-argument suspend function that TranslationsResultHandler passes to
 * launchRequest after storing translations.
 */
package app.splash.init

import com.app.sefamerve.api.response.SettingsResponse

class GetSettingsCoroutine(viewModel: SplashViewModel) : suspend () -> SettingsResponse {

    val viewModel: SplashViewModel = viewModel

    override suspend operator fun invoke(): SettingsResponse = viewModel.service.getSettings()
}
