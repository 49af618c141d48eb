/*
 * Layout resource id aliases from the app's R class for the mobile-money deposit screens and
 * dialogs. Each constant is the upper-case form of its layout's name, except CUSTOM_ and similar
 * prefixes kept as they stand.
 */
package resources;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
    /**
     * The deposit activity layout and the two custom input fields follow.
     */
    public static final int ACTIVITY_MOBILE_MONEY_DEPOSIT = com.gartara.driver.R.layout.activity_mobile_money_deposit;
    public static final int CUSTOM_AMOUNT_FIELD = com.gartara.driver.R.layout.custom_amount_field;
    public static final int CUSTOM_PHONE_NUMBER_FIELD = com.gartara.driver.R.layout.custom_phone_number_field;
    /**
     * Dialog layouts of the OTP step: confirmation, too many resend attempts, failed and verify.
     */
    public static final int FRAGMENT_CONFIRMATION_DIALOG = com.gartara.driver.R.layout.fragment_confirmation_dialog;
    public static final int FRAGMENT_EXCEED_RESEND_ATTEMPTS_DIALOG = com.gartara.driver.R.layout.fragment_exceed_resend_attempts_dialog;
    public static final int FRAGMENT_FAILED_OTP_DIALOG = com.gartara.driver.R.layout.fragment_failed_otp_dialog;
    /**
     * The deposit bottom sheet, form and summary layouts.
     */
    public static final int FRAGMENT_MOBILE_MONEY_DEPOSIT_BOTTOMSHEET = com.gartara.driver.R.layout.fragment_mobile_money_deposit_bottomsheet;
    public static final int FRAGMENT_MOBILE_MONEY_DEPOSIT_FORM = com.gartara.driver.R.layout.fragment_mobile_money_deposit_form;
    public static final int FRAGMENT_MOBILE_MONEY_DEPOSIT_SUMMARY = com.gartara.driver.R.layout.fragment_mobile_money_deposit_summary;
    public static final int FRAGMENT_VERIFY_OTP_DIALOG = com.gartara.driver.R.layout.fragment_verify_otp_dialog;
    /**
     * One dialog layout for each deposit outcome: expired, failed, pending and success.
     */
    public static final int MOBILE_MONEY_DEPOSIT_EXPIRED_DIALOG = com.gartara.driver.R.layout.mobile_money_deposit_expired_dialog;
    public static final int MOBILE_MONEY_DEPOSIT_FAILED_DIALOG = com.gartara.driver.R.layout.mobile_money_deposit_failed_dialog;
    public static final int MOBILE_MONEY_DEPOSIT_PENDING_DIALOG = com.gartara.driver.R.layout.mobile_money_deposit_pending_dialog;
    public static final int MOBILE_MONEY_DEPOSIT_SUCCESS_DIALOG = com.gartara.driver.R.layout.mobile_money_deposit_success_dialog;
    /**
     * Row layout of the recently used numbers list.
     */
    public static final int RECENTLY_USED_NUMBER_LIST_ITEM = com.gartara.driver.R.layout.recently_used_number_list_item;
}
