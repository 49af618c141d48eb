/*
 * Reasons a dispatch prompt ended; RideAnalyticsEvent stores the key as its reason string.
 */
package app.analytics

enum class EventReason(val key: String) {
    DISMISS_NOTIFICATION_MANUAL("dismiss_notification_manual"),
    DISMISS_NOTIFICATION_TIMEOUT("dismiss_notification_timeout"),
    CLOSE_INCOMING_SCREEN("close_incoming_screen"),
    PING_EXPIRED("ping_expired"),
    NO_REASON("no_reason");
}
