/*
 * Re-exports R.string ids under local names; most fields keep the resource's own name.
 */
package mb;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int genericError = com.gartara.driver.R.string.genericError;
    /**
     * h and y instead carry the other-amount limits format and the out-of-limits message ids.
     */
    public static final int h = com.gartara.driver.R.string.other_amount_limits_format;
    public static final int inputTitle = com.gartara.driver.R.string.inputTitle;
    public static final int loans = com.gartara.driver.R.string.loans;
    public static final int merchantsTitle = com.gartara.driver.R.string.merchantsTitle;
    public static final int phoneNumberTitle = com.gartara.driver.R.string.phoneNumberTitle;
    public static final int y = com.gartara.driver.R.string.other_amount_out_of_limits;
}
