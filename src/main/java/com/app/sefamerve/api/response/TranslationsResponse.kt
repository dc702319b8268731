/*
 * Wraps the translated texts that LoginFragment takes its labels and button texts from.
 */
package com.app.sefamerve.api.response

data class TranslationsResponse(
    val translations: TranslationsModelResponse = TranslationsModelResponse()
) : BaseResponse()
