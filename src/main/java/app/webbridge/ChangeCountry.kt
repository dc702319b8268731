package app.webbridge

import com.app.sefamerve.api.response.SettingsResponse

/**
 * The page's changecountry call: sends the country id it names to the shop (settings/update).
 */
class ChangeCountry(
    val viewModel: WebViewViewModel,
    val countryId: String
) : suspend () -> SettingsResponse {

    override suspend operator fun invoke(): SettingsResponse =
        viewModel.service.updateSettings(countryId = countryId)
}
