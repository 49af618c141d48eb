package com.gartara.app.notifications

/**
 * Notification data
 */
internal data class NotificationData(
    private val sound: String?,
    private val title: String?,
    val body: String?
)
