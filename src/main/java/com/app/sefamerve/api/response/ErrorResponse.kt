/*
 * One error of an answer; callers show the first one's error_message.
 */
package com.app.sefamerve.api.response

data class ErrorResponse(
    val error_message: String = ""
)
