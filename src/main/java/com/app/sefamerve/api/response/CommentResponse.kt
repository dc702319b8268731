/*
 * One product review: the writer, the date, the text and the star count.
 */
package com.app.sefamerve.api.response

data class CommentResponse(
    val customer_name: String = "",
    val comment_date: String = "",
    val comment: String = "",
    val selected_stars: Int = 0
)
