/*
 * Exposes string resource ids of the app's R class as named constants. They are grouped by prefix:
 * COURIER_ for courier labels, DETAIL_ and TITLE_ for texts per account kind (wallet, default,
 * bank, customer), and SUBMIT_ for two submit labels. Each value is the same int as the R field it
 * names.
 */
package app.billpayments.strings;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int COURIER_BANK = com.gartara.driver.R.string.courier_bank;
    public static final int COURIER_WALLET = com.gartara.driver.R.string.courier_wallet;
    public static final int DETAIL_BANK = com.gartara.driver.R.string.detail_bank;
    public static final int DETAIL_DEFAULT = com.gartara.driver.R.string.detail_default;
    public static final int DETAIL_WALLET = com.gartara.driver.R.string.detail_wallet;
    public static final int SUBMIT_BALANCE = com.gartara.driver.R.string.submit_balance;
    public static final int SUBMIT_PLAIN = com.gartara.driver.R.string.submit_plain;
    public static final int TITLE_BANK = com.gartara.driver.R.string.title_bank;
    public static final int TITLE_CUSTOMER = com.gartara.driver.R.string.title_customer;
    public static final int TITLE_DEFAULT = com.gartara.driver.R.string.title_default;
    public static final int TITLE_WALLET = com.gartara.driver.R.string.title_wallet;
}
