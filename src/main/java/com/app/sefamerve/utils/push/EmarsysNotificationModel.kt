/*
 * Holds a push payload's ems field as one raw string.
 */
package com.app.sefamerve.utils.push

data class EmarsysNotificationModel(
    val ems: String
)
