/*
 * Holds the service used by the Get coroutine classes and one LiveData per splash step, each typed
 * to match one of the four result handlers. The handlers pass translationsResult, settingsResult
 * and indexResult to launchRequest to start each following step.
 */
package app.splash.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsResponse
import resource.ResourceState

class SplashViewModel(service: ServiceInterface) : ViewModel() {

    val service: ServiceInterface = service

    val indexResult: MutableLiveData<ResourceState<IndexResponse>> = MutableLiveData()

    val settingsResult: MutableLiveData<ResourceState<SettingsResponse>> = MutableLiveData()

    val translationsResult: MutableLiveData<ResourceState<TranslationsResponse>> = MutableLiveData()

    val countriesResult: MutableLiveData<ResourceState<CountriesResponse>> = MutableLiveData()
}
