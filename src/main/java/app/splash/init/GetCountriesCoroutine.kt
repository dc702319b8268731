/*
 * Wraps the service's getCountries call as a no-argument suspend function, and each invoke calls
 * it anew.
 */
package app.splash.init

import com.app.sefamerve.api.response.CountriesResponse

class GetCountriesCoroutine(viewModel: SplashViewModel) : suspend () -> CountriesResponse {

    val viewModel: SplashViewModel = viewModel

    override suspend operator fun invoke(): CountriesResponse = viewModel.service.getCountries()
}
