/*
 * Wraps the list of TextResponse entries for the campaign ad notify text.
 */
package com.app.sefamerve.api.response

data class RegisterTextCampaignAdNotifyResponse(
    val texts: List<TextResponse>
)
