/*
 * The shop's settings: country, language and currency codes, feature switches, login options and
 * register-form texts. ConfigTarget keeps them in App and in Storage under SPPARAM_SETTINGS.
 * LoginFragment reads the Facebook scopes and the WhatsApp link from App. Every field has a
 * default, so an object built without arguments has all switches off and empty texts.
 */
package com.app.sefamerve.api.response

data class SettingsResponse(
    val country_code: String = "",
    val languages_code: String = "",
    val currency_code: String = "",
    val collector_v2_on: Boolean = false,
    val force_update: Boolean = false,
    val photo_search_on: Boolean = false,
    val whatsapp_login_url: String = "",
    val facebook_login_scopes: List<String> = emptyList(),
    val links: SettingsLinksResponse = SettingsLinksResponse()
) : BaseResponse()

/**
 * The texts of the register form, each a list of plain and linked parts.
 */
data class SettingsLinksResponse(
    val register_text_register_ad_notify: RegisterTextRegisterAdNotifyResponse = RegisterTextRegisterAdNotifyResponse(emptyList()),
    val register_text_confirmed: RegisterTextConfirmedResponse = RegisterTextConfirmedResponse(emptyList()),
    val register_text_campaign_ad_notify: RegisterTextCampaignAdNotifyResponse = RegisterTextCampaignAdNotifyResponse(emptyList()),
    val register_text_readed_membership: RegisterReadedMembershipResponse = RegisterReadedMembershipResponse(emptyList())
)
