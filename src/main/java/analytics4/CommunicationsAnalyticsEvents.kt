package analytics4

import analytics2.AnalyticsEvent
import com.gartara.domain.entity.base.Failure
import failure.errorFields

class CommunicationsAnalyticsEvents {

    companion object Factory {

        fun communicationsScreen(unreadCommunications: Int) = AnalyticsEvent.createEvent(
            "communications_screen",
            mutableListOf<Pair<String, Any>>("unread_communications" to unreadCommunications)
        )

        /**
         * Failure.Timeout becomes a bare timeout event, and any other throwable is logged as an
         * error with fields from errorFields.
         */
        fun communicationsScreenError(throwable: Throwable) = when (throwable) {
            is Failure.Timeout -> AnalyticsEvent.createEvent("communications_screen_timeout")
            else -> AnalyticsEvent.createEvent("communications_screen_error", errorFields(throwable))
        }

        fun helpScreenCall() = AnalyticsEvent.createEvent("help_screen_call")

        fun myAccountHelpSendFeedback() = AnalyticsEvent.createEvent("my_account_help_send_feedback")

        /**
         * This sends the same "logout" event name as LoginAnalyticsEvents.logout, but without a
         * logout_reason parameter.
         */
        fun logoutClick() = AnalyticsEvent.createEvent("logout")

        fun moreScreen(unreadCommunications: Int) = AnalyticsEvent.createEvent(
            "more_screen",
            mutableListOf<Pair<String, Any>>("unread_communications" to unreadCommunications)
        )

        fun privacyPolicy() = AnalyticsEvent.createEvent("privacy_policy")

        fun termsAndConditions() = AnalyticsEvent.createEvent("terms_and_conditions")
    }
}
