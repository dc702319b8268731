/*
 * One menu entry: its label, its icon, whether it needs login, and its link.
 */
package com.app.sefamerve.api.response

data class MenuItemResponse(
    val name: String = "",
    val icon_path: String = "",
    val require_login: Boolean = false,
    val link: LinkResponse = LinkResponse()
)
