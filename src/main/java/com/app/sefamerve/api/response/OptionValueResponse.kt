package com.app.sefamerve.api.response

/**
 * _isSelected is kept on the client only.
 */
data class OptionValueResponse(
    val product_option_value_id: Int = 0,
    val name: String = "",
    val instock: Boolean = true,
    var _isSelected: Boolean = false
)
