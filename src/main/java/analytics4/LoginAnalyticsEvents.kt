/*
 * Builds login and account-creation events. Two private helpers append fields to a mutable list
 * the caller supplies and return that same list: phone fields from PhoneVerification and name
 * fields from UserNameData. Compound events call the helpers inside apply on one new list. Fields
 * therefore accumulate in call order: phone first, then names, then error fields for failure
 * events.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import app.analytics.PhoneVerification
import app.analytics.UserNameData
import app.checkout.LogoutReason
import failure.appendErrorFields
import failure.errorFields

class LoginAnalyticsEvents {

    companion object Factory {

        /**
         * Mutates destinationArray in place and returns that same list, so a caller may use either
         * the return value or the list it passed; the three phone keys are added after anything
         * already in it.
         */
        private fun addLoginParams(destinationArray: MutableList<Pair<String, Any>>, analyticsLogin: PhoneVerification): List<Pair<String, Any>> {
            destinationArray.addAll(
                listOf(
                    "country_code" to analyticsLogin.countryISOCode,
                    "country_code_number" to analyticsLogin.countryCodeNumber,
                    "phone_number" to analyticsLogin.phoneNumber
                )
            )
            return destinationArray
        }

        /**
         * Appends first_name and last_name to the given list and returns it; every caller runs it
         * after addLoginParams, so the name fields follow the phone fields.
         */
        private fun addUserInfoParams(destinationArray: MutableList<Pair<String, Any>>, analyticsUserInfo: UserNameData): List<Pair<String, Any>> {
            destinationArray.addAll(
                listOf(
                    "first_name" to analyticsUserInfo.firstName,
                    "last_name" to analyticsUserInfo.lastName
                )
            )
            return destinationArray
        }


        fun askPermissionsAccepted() = AnalyticsEventFactory.create("ask_permissions_accepted")

        fun callHelpline() = AnalyticsEventFactory.create("call_helpline")

        fun loginRidePhoneNumber(analyticsLogin: PhoneVerification) =
            AnalyticsEventFactory.create(
                "login_ride_phone_number",
                addLoginParams(ArrayList(), analyticsLogin)
            )

        fun loginRidePhoneNumberError(analyticsLogin: PhoneVerification, throwable: Throwable) =
            AnalyticsEventFactory.create(
                "login_ride_phone_number_error",
                ArrayList<Pair<String, Any>>().apply {
                    addLoginParams(this, analyticsLogin)
                    // Runs after addLoginParams on the same list, so the error fields follow
                    // country_code, country_code_number and phone_number.
                    appendErrorFields(throwable)
                }
            )

        /**
         * A timeout event holds the phone fields alone; the caller decides that a timeout
         * happened, since this method takes no throwable.
         */
        fun loginRidePhoneNumberTimeout(analyticsLogin: PhoneVerification) =
            AnalyticsEventFactory.create(
                "login_ride_phone_number_timeout",
                addLoginParams(ArrayList(), analyticsLogin)
            )

        /**
         * Sends the same phone-field payload as loginRidePhoneNumber; only the event name differs.
         */
        fun loginSendPhoneNumberVerification(
            analyticsLogin: PhoneVerification,
            verificationCode: String
        ) = AnalyticsEventFactory.create(
            "login_send_phone_number_verification",
            addLoginParams(
                mutableListOf<Pair<String, Any>>(),
                analyticsLogin
            )
        )

        fun loginSendPhoneNumberVerificationError(
            analyticsLogin: PhoneVerification,
            verificationCode: String,
            throwable: Throwable
        ) =
            AnalyticsEventFactory.create(
                "login_send_phone_number_verification_error",
                mutableListOf<Pair<String, Any>>().apply {
                    addLoginParams(this, analyticsLogin)
                    appendErrorFields(throwable)
                }
            )

        fun loginSendPhoneNumberVerificationTimeout(
            analyticsLogin: PhoneVerification,
            verificationCode: String
        ) =
            AnalyticsEventFactory.create(
                "login_send_phone_number_verification_timeout",
                addLoginParams(
                    mutableListOf<Pair<String, Any>>(),
                    analyticsLogin
                )
            )

        /**
         * When the reason chain yields null, logout_reason is recorded as an empty string, so the
         * key is present on every logout event.
         */
        fun logout(reason: LogoutReason?) = AnalyticsEventFactory.create(
            "logout",
            listOf<Pair<String, Any>>("logout_reason" to (reason?.reason ?: ""))
        )

        /**
         * Logout error and timeout are separate methods; the caller chooses which one to send, and
         * only the error event carries error fields.
         */
        fun logoutError(throwable: Throwable) = AnalyticsEventFactory.create("logout_error", throwable.errorFields())

        fun logoutTimeout() = AnalyticsEventFactory.create("logout_timeout")

        fun newAccountRideData(
            analyticsLogin: PhoneVerification,
            analyticsUserInfo: UserNameData
        ) =
            AnalyticsEventFactory.create(
                "new_account_ride_data",
                ArrayList<Pair<String, Any>>().apply {
                    // Phone fields are added before name fields, giving five entries in that
                    // order.
                    addLoginParams(this, analyticsLogin)
                    addUserInfoParams(this, analyticsUserInfo)
                }
            )

        fun newAccountRideDataError(
            analyticsLogin: PhoneVerification,
            analyticsUserInfo: UserNameData,
            throwable: Throwable
        ) =
            AnalyticsEventFactory.create(
                "new_account_ride_data_error",
                ArrayList<Pair<String, Any>>().apply {
                    addLoginParams(this, analyticsLogin)
                    addUserInfoParams(this, analyticsUserInfo)
                    // Error fields come last, after the five phone and name entries.
                    appendErrorFields(throwable)
                }
            )


        /**
         * Carries the same five entries as newAccountRideData, without error fields.
         */
        fun newAccountRideDataTimeout(
            analyticsLogin: PhoneVerification,
            analyticsUserInfo: UserNameData
        ) = AnalyticsEventFactory.create(
            "new_account_ride_data_timeout",
            ArrayList<Pair<String, Any>>().apply {
                addLoginParams(this, analyticsLogin)
                addUserInfoParams(this, analyticsUserInfo)
            }
        )


        /**
         * New-account verification has only this plain variant in this file; it sends the phone
         * fields under its own event name.
         */
        fun newAccountSendPhoneNumberVerification(
            analyticsLogin: PhoneVerification,
            verificationCode: String
        ) =
            AnalyticsEventFactory.create(
                "new_account_send_phone_number_verification",
                addLoginParams(
                    mutableListOf<Pair<String, Any>>(),
                    analyticsLogin
                )
            )

        fun turnOnGpsAccepted() = AnalyticsEventFactory.create("turn_on_gps_accepted")
    }
}
