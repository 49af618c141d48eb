/*
 * Catalogues the savings screens' analytics events: every method builds a fresh event through
 * AnalyticsEvent.create with a fixed name and, for a few, one property. Callers reach the methods
 * on the companion object, whose events getter returns that same object, so no state is shared and
 * call order does not matter. Several methods send strings whose wording differs from the method
 * name, so match reports by the string, not the method. Amount properties carry the caller's value
 * as given: a String in one case and an Int elsewhere.
 */
package savings.analytics

import analytics2.AnalyticsEventBase
import savings.SavingsType

/**
 * Has no members of its own; every event lives in the companion.
 */
class SavingsEvents {
    /**
     * The companion's name is also a valid qualifier, so SavingsEvents.ScreenEvents.x reaches the
     * same methods.
     */
    companion object ScreenEvents {
        /**
         * Callers reach the same events as SavingsEvents.x and SavingsEvents.events.x.
         */
        val events: ScreenEvents
            get() = this

        /**
         * Takes no properties, and each call returns a new event instance.
         */
        fun pinRequested(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_pin_requested")
        }

        fun entryCreateAccountClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_entry_create_account")
        }

        /**
         * The only daily-setup event using the daily_setup wording; the screen-view and continue
         * events send other names.
         */
        fun dailySetupCancelled(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_daily_setup_cancel")
        }

        /**
         * Sends the bare cancel_account_creation name, separate from the suffixed dialog answers
         * below.
         */
        fun onboardingCancelled(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation")
        }

        /**
         * Distinct from onboardingBackPressed and backClicked, which send the onboarding and
         * account_creation back names.
         */
        fun createAccountBack(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_back")
        }

        /**
         * This and closeAccountCustomizeClicked differ in spelling and produce two distinct event names, so
         * pick the one whose name matches the screen.
         */
        fun customiseAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customise_account")
        }

        fun dismissCreateAccountSuccess(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_success_dismiss")
        }

        /**
         * Despite the generic method name, the string records a confirmed withdrawal on account
         * details.
         */
        fun submitClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_confirm_withdraw")
        }

        /**
         * Sends the account-details set_new_deduction_amount name, not the daily_create_account
         * name that dailySetupContinueClicked sends.
         */
        fun dailyUpdateContinueClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_set_new_deduction_amount")
        }

        /**
         * The _no and _yes suffixes separate the two answers to the cancel dialog;
         * cancelAccountConfirmed sends the other one.
         */
        fun cancelAccountDismissed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation_no")
        }

        fun cancelAccountConfirmed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation_yes")
        }

        /**
         * pauseDoneClicked and pauseRetryClicked send the _okay and _dismiss endings of the same
         * auto_deposit_pause name.
         */
        fun pauseDoneClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_auto_deposit_pause_okay")
        }

        fun pauseRetryClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_auto_deposit_pause_dismiss")
        }

        fun withdrawClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_withdraw")
        }

        /**
         * resumeConfirmed and resumeDismissed send separate confirm_resume and cancel_resume
         * names.
         */
        fun resumeClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_resume_deduction")
        }

        fun pauseClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_pause_deduction")
        }

        /**
         * Sends the account_details_more name, not a close_account one.
         */
        fun closeAccountClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_more")
        }

        /**
         * Sends account_details_customize_account; the customize_account_* image and title events
         * further down use a different prefix.
         */
        fun closeAccountCustomizeClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_customize_account")
        }

        fun depositClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_manual_deposit")
        }

        fun resumeConfirmed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_confirm_resume")
        }

        /**
         * The three warning outcomes send _dismiss, _no and _yes; closeAccountConfirmed sends the
         * bare close_account name, so each outcome and the confirmation count separately.
         */
        fun closeAccountWarningDismissed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_dismiss")
        }

        fun closeAccountWarningCancelled(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_no")
        }

        fun closeAccountWarningConfirmed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_yes")
        }

        fun closeAccountConfirmed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account")
        }

        /**
         * dailyUpdateCancelled adds _dismiss to the change_deduction_amount name,
         * dailyDetailsClicked sends it bare and dailyUpdateScreenViewed adds _screen.
         */
        fun dailyUpdateCancelled(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount_dismiss")
        }

        fun dailyDetailsClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount")
        }

        fun resumeDismissed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_cancel_resume")
        }

        /**
         * The amount stays an unparsed String under amount_entered, the same key the Int amount
         * events use, so values under that key differ in type across events.
         */
        fun amountChanged(amount: String): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_withdraw_enter_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        /**
         * Generic method name, but the string is the auto_resume dismissal on account details.
         */
        fun dismissed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_auto_resume_dismiss")
        }

        /**
         * The Int goes straight into the property, e.g. 50 is sent as amount_selected to 50 with
         * no formatting.
         */
        fun dailyUpdatePresetAmountSelected(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_select_new_deduction_amount",
                properties = listOf("amount_selected" to amount)
            )
        }

        fun dailyUpdateScreenViewed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount_screen")
        }

        /**
         * Same amount_entered key as amountChanged, but with an Int value.
         */
        fun dailyUpdateCustomAmountEntered(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_enter_new_deduction_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        /**
         * Sends create_account_flow_start, separate from the onboarding screen-view names.
         */
        fun onboardingStartClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_flow_start")
        }

        /**
         * onboardingScreen and onboardingScreenViewed are different events: onboarding_screen
         * here, account_type_screen there.
         */
        fun onboardingScreen(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_onboarding_screen")
        }

        fun onboardingBackPressed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_onboarding_back")
        }

        /**
         * walletClicked, addFundsClicked and backPressed share the my_accounts prefix in their
         * strings.
         */
        fun walletClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_select_account")
        }

        /**
         * Sends create_new_account_list; the string mentions no funds.
         */
        fun addFundsClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_create_new_account_list")
        }

        fun backPressed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_screen_back")
        }

        /**
         * Icon and action taps map to the low-balance warning's _dismiss and _okay names.
         */
        fun warningIconClickedEvent(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_low_balance_warning_dismiss")
        }

        fun warningActionClickedEvent(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_low_balance_warning_okay")
        }

        /**
         * Sends the account_creation_terms name.
         */
        fun infoClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_creation_terms")
        }

        fun backClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_creation_back")
        }

        /**
         * Sends dismiss_account_creation, apart from the cancel_account_creation family.
         */
        fun cancelClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_dismiss_account_creation")
        }

        /**
         * Sends regular_create_account, while dailySetupContinueClicked sends
         * daily_create_account.
         */
        fun createConfirmed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_regular_create_account")
        }

        fun confirmClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_confirm_account")
        }

        /**
         * Upload, delete and change image each get their own customize_account name.
         */
        fun addImageClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_upload_image")
        }

        fun saveClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_save_details")
        }

        fun removeImageClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_delete_image")
        }

        fun changeImageClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_change_image")
        }

        /**
         * Here name is the entered account title, sent as account_title_entered; the name =
         * argument below refers to create's own parameter, so the two do not clash.
         */
        fun inputChanged(name: String): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_customize_account_add_title",
                properties = listOf("account_title_entered" to name)
            )
        }

        /**
         * Creation-time twin of dailyUpdatePresetAmountSelected: same amount_selected key,
         * different event name.
         */
        fun dailyPresetAmountSelected(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_create_account_select_daily_amount",
                properties = listOf("amount_selected" to amount)
            )
        }

        fun dailySetupScreenViewed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_daily_account_creation_screen")
        }

        /**
         * Creation-time twin of dailyUpdateCustomAmountEntered, with the same amount_entered key
         * and an Int value.
         */
        fun dailyCustomAmountEntered(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_create_account_enter_daily_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        fun dailySetupContinueClicked(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_daily_create_account")
        }

        /**
         * Sends account_type_screen, sharing the account type wording with accountTypeSelected.
         */
        fun onboardingScreenViewed(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_type_screen")
        }

        /**
         * Sends the type's remoteType, not the enum value itself, under account_type_selected.
         */
        fun accountTypeSelected(type: SavingsType): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_select_new_account_type",
                properties = listOf("account_type_selected" to type.remoteType)
            )
        }
    }
}
