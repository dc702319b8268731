/*
 * One product gallery image; full holds the full-size image.
 */
package com.app.sefamerve.api.response

data class ImageResponse(
    val full: String = ""
)
