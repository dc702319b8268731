package com.app.sefamerve.utils.push

/**
 * An Insider push as the splash screen opens it: its target in data.
 */
data class InsiderPushNotificationResponse(
    val data: Payload
)
