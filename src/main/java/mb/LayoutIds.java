/*
 * Re-exports the app's R.layout ids under identical names, so each constant equals the R entry of
 * the same name. The fields fall into three groups by prefix: fragment layouts, item layouts and
 * view holder layouts.
 */
package mb;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
    /**
     * Fragment layouts. Renaming or deleting a layout file breaks compilation here until the
     * matching field follows, since each field reads R.layout directly.
     */
    public static final int fragment_bill_details = com.gartara.driver.R.layout.fragment_bill_details;
    public static final int fragment_bill_payments_merchants = com.gartara.driver.R.layout.fragment_bill_payments_merchants;
    public static final int fragment_customer_ref = com.gartara.driver.R.layout.fragment_customer_ref;
    public static final int fragment_domestic_enter_phone = com.gartara.driver.R.layout.fragment_domestic_enter_phone;
    public static final int fragment_domestic_select_amount = com.gartara.driver.R.layout.fragment_domestic_select_amount;
    public static final int fragment_loan_confirmation = com.gartara.driver.R.layout.fragment_loan_confirmation;
    public static final int fragment_loan_details = com.gartara.driver.R.layout.fragment_loan_details;
    public static final int fragment_loans_providers_list = com.gartara.driver.R.layout.fragment_loans_providers_list;
    public static final int fragment_no_balance = com.gartara.driver.R.layout.fragment_no_balance;
    public static final int fragment_no_balance_enough_for_loan = com.gartara.driver.R.layout.fragment_no_balance_enough_for_loan;
    public static final int fragment_other_amount_dialog = com.gartara.driver.R.layout.fragment_other_amount_dialog;
    public static final int fragment_payments_options = com.gartara.driver.R.layout.fragment_payments_options;
    public static final int fragment_third_party_enter_phone = com.gartara.driver.R.layout.fragment_third_party_enter_phone;
    /**
     * Item layouts, mapped one to one in the same way as the fragments above.
     */
    public static final int item_account_name_and_balance = com.gartara.driver.R.layout.item_account_name_and_balance;
    public static final int item_balance = com.gartara.driver.R.layout.item_balance;
    public static final int item_tax_controls = com.gartara.driver.R.layout.item_tax_controls;
    public static final int item_toolbar = com.gartara.driver.R.layout.item_toolbar;
    /**
     * View holder layouts; view_holder_merchant_loading is a layout of its own, separate from
     * view_holder_merchant, so each keeps its own id.
     */
    public static final int view_holder_category = com.gartara.driver.R.layout.view_holder_category;
    public static final int view_holder_merchant = com.gartara.driver.R.layout.view_holder_merchant;
    public static final int view_holder_merchant_loading = com.gartara.driver.R.layout.view_holder_merchant_loading;
    public static final int view_holder_pay_option = com.gartara.driver.R.layout.view_holder_pay_option;
    public static final int view_holder_recent_bill = com.gartara.driver.R.layout.view_holder_recent_bill;
}
