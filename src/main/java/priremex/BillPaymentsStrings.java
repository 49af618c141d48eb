/*
 * Re-exports three string resource IDs of the com.gartara.driver R class under one name in this
 * package.
 */
package priremex;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int amount_limits = com.gartara.driver.R.string.amount_limits;
    public static final int generic_error = com.gartara.driver.R.string.generic_error;
    public static final int retry = com.gartara.driver.R.string.retry;
}
