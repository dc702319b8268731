package changelanguage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.SettingsResponse
import kotlinx.coroutines.launch

/**
 * Sends the chosen shipping country to the shop (settings/update). The answer's settings go to
 * configData and the country id to shippingData; a refused or failed update posts its message to
 * errorData.
 */
class ChangeLanguageViewModel(val service: ServiceInterface) : ViewModel() {

    val configData = MutableLiveData<SettingsResponse>()

    val shippingData = MutableLiveData<String>()

    val errorData = MutableLiveData<String>()

    fun saveCountry(countryId: String) {
        viewModelScope.launch {
            try {
                val response = service.updateSettings(countryId = countryId)
                if (response.isSuccess) {
                    configData.value = response
                    shippingData.value = countryId
                } else {
                    errorData.value = response.errors.firstOrNull()?.error_message ?: ""
                }
            } catch (e: Exception) {
                errorData.value = e.message ?: e.javaClass.simpleName
            }
        }
    }
}
