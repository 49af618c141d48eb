/*
 * Constant alias for one string resource id of the app's R class.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int packageDetails = com.gartara.driver.R.string.packageDetails;
}
