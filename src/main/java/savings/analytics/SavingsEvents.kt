package savings.analytics

import analytics2.AnalyticsEventBase
import savings.SavingsType

class SavingsEvents {
    /**
     * Each factory call builds a new event, so no instance is shared between two tracking calls.
     */
    companion object ScreenEvents {
        fun cancelAccountCreation(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation")
        }

        fun createAccountBack(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_back")
        }

        /**
         * This and customizeAccount differ in spelling and produce two distinct event names, so
         * pick the one whose name matches the screen.
         */
        fun customiseAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customise_account")
        }

        fun dismissCreateAccountSuccess(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_success_dismiss")
        }

        fun confirmWithdraw(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_confirm_withdraw")
        }

        fun setNewDeductionAmount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_set_new_deduction_amount")
        }

        /**
         * The _no and _yes suffixes separate the two answers to the cancel dialog;
         * confirmCancelAccountCreation sends the other one.
         */
        fun declineCancelAccountCreation(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation_no")
        }

        fun confirmCancelAccountCreation(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_cancel_account_creation_yes")
        }

        fun okAutoDepositPause(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_auto_deposit_pause_okay")
        }

        fun dismissAutoDepositPause(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_auto_deposit_pause_dismiss")
        }

        fun withdraw(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_withdraw")
        }

        fun resumeDeduction(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_resume_deduction")
        }

        fun pauseDeduction(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_pause_deduction")
        }

        fun more(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_more")
        }

        fun customizeAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_customize_account")
        }

        fun manualDeposit(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_manual_deposit")
        }

        fun confirmResume(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_confirm_resume")
        }

        /**
         * The dismiss, no and yes events are separate names for each way of leaving the
         * close-account dialog.
         */
        fun dismissCloseAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_dismiss")
        }

        fun declineCloseAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_no")
        }

        fun confirmCloseAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account_yes")
        }

        fun closeAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_close_account")
        }

        fun dismissChangeDeductionAmount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount_dismiss")
        }

        fun changeDeductionAmount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount")
        }

        fun cancelResume(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_cancel_resume")
        }

        /**
         * The amount is sent as the raw String that was entered, unlike the Int amounts used by
         * the deduction and daily events.
         */
        fun enterWithdrawAmount(amount: String): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_withdraw_enter_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        fun dismissAutoResume(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_auto_resume_dismiss")
        }

        /**
         * Uses the key amount_selected for a picked amount; enterNewDeductionAmount sends
         * amount_entered for a typed one.
         */
        fun selectNewDeductionAmount(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_select_new_deduction_amount",
                properties = listOf("amount_selected" to amount)
            )
        }

        fun changeDeductionAmountScreen(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_details_change_deduction_amount_screen")
        }

        fun enterNewDeductionAmount(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_account_details_enter_new_deduction_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        fun startCreateAccountFlow(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_create_account_flow_start")
        }

        fun onboardingScreen(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_onboarding_screen")
        }

        fun onboardingBack(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_onboarding_back")
        }

        fun selectMyAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_select_account")
        }

        fun createNewAccountList(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_create_new_account_list")
        }

        fun myAccountsScreenBack(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_my_accounts_screen_back")
        }

        fun dismissLowBalanceWarning(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_low_balance_warning_dismiss")
        }

        fun okLowBalanceWarning(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_low_balance_warning_okay")
        }

        fun accountCreationTerms(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_creation_terms")
        }

        fun accountCreationBack(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_creation_back")
        }

        fun dismissAccountCreation(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_dismiss_account_creation")
        }

        fun regularCreateAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_regular_create_account")
        }

        fun confirmAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_confirm_account")
        }

        fun uploadAccountImage(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_upload_image")
        }

        fun saveAccountDetails(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_save_details")
        }

        fun deleteAccountImage(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_delete_image")
        }

        fun changeAccountImage(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_customize_account_change_image")
        }

        /**
         * The parameter holds the entered title; the named argument name = is a different thing
         * and sets the event name.
         */
        fun addAccountTitle(name: String): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_customize_account_add_title",
                properties = listOf("account_title_entered" to name)
            )
        }

        /**
         * Daily amounts follow the same split as deductions, with amount_selected here and
         * amount_entered in enterDailyAmount.
         */
        fun selectDailyAmount(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_create_account_select_daily_amount",
                properties = listOf("amount_selected" to amount)
            )
        }

        fun dailyAccountCreationScreen(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_daily_account_creation_screen")
        }

        fun enterDailyAmount(amount: Int): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_create_account_enter_daily_amount",
                properties = listOf("amount_entered" to amount)
            )
        }

        fun dailyCreateAccount(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_daily_create_account")
        }

        fun accountTypeScreen(): AnalyticsEventBase {
            return AnalyticsEvent.create(name = "driver_savings_account_type_screen")
        }

        /**
         * Sends type.remoteType instead of the enum itself, so the recorded value is that remote
         * form.
         */
        fun selectNewAccountType(type: SavingsType): AnalyticsEventBase {
            return AnalyticsEvent.create(
                name = "driver_savings_select_new_account_type",
                properties = listOf("account_type_selected" to type.remoteType)
            )
        }
    }
}
