/*
 * Gives layout resource ids Java names in two groups: the fields from item_header through
 * savings_list are aliases, most with names unlike their layouts, and the fields from
 * fragment_details_options_bottom_sheet down repeat each layout's own name. Because most aliases
 * point at a layout that also has a same-named field, two fields can hold one id, so any lookup
 * keyed by the id sees both as the same layout.
 */
package app.di6;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {

    /**
     * Keeps its resource name and has no second field.
     */
    public static final int item_header = com.gartara.driver.R.layout.item_header;
    /**
     * account_detail and fragment_resume_deduction_bottom_sheet hold the same id, so changing the
     * target here leaves the other field untouched and the two then differ.
     */
    public static final int account_detail = com.gartara.driver.R.layout.fragment_resume_deduction_bottom_sheet;
    /**
     * actions points to a view-holder layout, not a fragment; viewholder_account below holds the
     * same id.
     */
    public static final int actions = com.gartara.driver.R.layout.viewholder_account;
    public static final int balance = com.gartara.driver.R.layout.fragment_savings_deposit;
    public static final int balance_card = com.gartara.driver.R.layout.fragment_savings_transfer;
    /**
     * button_row and dialog_actions name the pause-deduction and savings-cancel bottom sheets,
     * matching fragment_pause_deduction_bottom_sheet and fragment_savings_cancel_bottom_sheet
     * below.
     */
    public static final int button_row = com.gartara.driver.R.layout.fragment_pause_deduction_bottom_sheet;
    public static final int card_list = com.gartara.driver.R.layout.fragment_savings_create_account;
    public static final int details_panel = com.gartara.driver.R.layout.fragment_savings_customize;
    public static final int dialog_actions = com.gartara.driver.R.layout.fragment_savings_cancel_bottom_sheet;
    /**
     * form is fragment_initial_daily, and header on the next line is
     * fragment_details_options_bottom_sheet.
     */
    public static final int form = com.gartara.driver.R.layout.fragment_initial_daily;
    public static final int header = com.gartara.driver.R.layout.fragment_details_options_bottom_sheet;
    public static final int item_card = com.gartara.driver.R.layout.fragment_warning_paused_bottom_sheet;
    public static final int item_panel = com.gartara.driver.R.layout.fragment_savings_result_bottom_sheet;
    /**
     * savings_item keeps its resource name and, like item_header, has no duplicate below.
     */
    public static final int savings_item = com.gartara.driver.R.layout.savings_item;
    public static final int savings_list = com.gartara.driver.R.layout.fragment_savings_my_accounts;
    /**
     * Each field from here on is named after its layout, so the name alone says which resource it
     * loads.
     */
    public static final int fragment_details_options_bottom_sheet = com.gartara.driver.R.layout.fragment_details_options_bottom_sheet;
    public static final int fragment_initial_daily = com.gartara.driver.R.layout.fragment_initial_daily;
    public static final int fragment_pause_deduction_bottom_sheet = com.gartara.driver.R.layout.fragment_pause_deduction_bottom_sheet;
    public static final int fragment_resume_deduction_bottom_sheet = com.gartara.driver.R.layout.fragment_resume_deduction_bottom_sheet;
    public static final int fragment_savings_account_details = com.gartara.driver.R.layout.fragment_savings_account_details;
    public static final int fragment_savings_cancel_bottom_sheet = com.gartara.driver.R.layout.fragment_savings_cancel_bottom_sheet;
    public static final int fragment_savings_confirmation_dialog = com.gartara.driver.R.layout.fragment_savings_confirmation_dialog;
    public static final int fragment_savings_create_account = com.gartara.driver.R.layout.fragment_savings_create_account;
    public static final int fragment_savings_customize = com.gartara.driver.R.layout.fragment_savings_customize;
    public static final int fragment_savings_deposit = com.gartara.driver.R.layout.fragment_savings_deposit;
    /**
     * The entry, introduction, account details, confirmation dialog and insufficient-balance
     * layouts have no alias above.
     */
    public static final int fragment_savings_entry = com.gartara.driver.R.layout.fragment_savings_entry;
    public static final int fragment_savings_insufficient_balance_bottom_dialog = com.gartara.driver.R.layout.fragment_savings_insufficient_balance_bottom_dialog;
    public static final int fragment_savings_introduction = com.gartara.driver.R.layout.fragment_savings_introduction;
    public static final int fragment_savings_my_accounts = com.gartara.driver.R.layout.fragment_savings_my_accounts;
    public static final int fragment_savings_result_bottom_sheet = com.gartara.driver.R.layout.fragment_savings_result_bottom_sheet;
    public static final int fragment_savings_transfer = com.gartara.driver.R.layout.fragment_savings_transfer;
    public static final int fragment_warning_paused_bottom_sheet = com.gartara.driver.R.layout.fragment_warning_paused_bottom_sheet;
    public static final int item_customize_toolbar = com.gartara.driver.R.layout.item_customize_toolbar;
    public static final int item_deposit_account_info = com.gartara.driver.R.layout.item_deposit_account_info;
    public static final int item_deposit_toolbar = com.gartara.driver.R.layout.item_deposit_toolbar;
    public static final int item_savings_amount_input = com.gartara.driver.R.layout.item_savings_amount_input;
    public static final int item_savings_toolbar = com.gartara.driver.R.layout.item_savings_toolbar;
    public static final int viewholder_account = com.gartara.driver.R.layout.viewholder_account;
    public static final int viewholder_account_type = com.gartara.driver.R.layout.viewholder_account_type;
    public static final int viewholder_transaction_item = com.gartara.driver.R.layout.viewholder_transaction_item;
    /**
     * o is the only field holding fragment_savings_screen; it has no same-named field.
     */
    public static final int o = com.gartara.driver.R.layout.fragment_savings_screen;
}
