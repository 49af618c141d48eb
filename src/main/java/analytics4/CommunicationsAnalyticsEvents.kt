/*
 * Creates events for the communications, more, help and legal screens and for logout; the screen
 * events record the unread count, and screen failures are split by throwable type.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import failure.errorFields

class CommunicationsAnalyticsEvents {

    companion object Factory {

        fun communicationsScreen(unreadCommunications: Int) = AnalyticsEventFactory.create(
            "communications_screen",
            mutableListOf<Pair<String, Any>>("unread_communications" to unreadCommunications)
        )

        /**
         * A Failure.Timeout produces a bare timeout event with no fields; any other throwable
         * produces the error event with the fields that errorFields derives from it.
         */
        fun communicationsScreenError(throwable: Throwable) = when (throwable) {
            is Failure.Timeout -> AnalyticsEventFactory.create("communications_screen_timeout")
            else -> AnalyticsEventFactory.create("communications_screen_error", throwable.errorFields())
        }

        fun helpScreenCall() = AnalyticsEventFactory.create("help_screen_call")

        fun myAccountHelpSendFeedback() = AnalyticsEventFactory.create("my_account_help_send_feedback")

        /**
         * Sends the event name logout, the same name LoginAnalyticsEvents.logout uses, but without
         * a logout_reason field.
         */
        fun logoutClick() = AnalyticsEventFactory.create("logout")

        fun moreScreen(unreadCommunications: Int) = AnalyticsEventFactory.create(
            "more_screen",
            mutableListOf<Pair<String, Any>>("unread_communications" to unreadCommunications)
        )

        fun privacyPolicy() = AnalyticsEventFactory.create("privacy_policy")

        fun termsAndConditions() = AnalyticsEventFactory.create("terms_and_conditions")
    }
}
