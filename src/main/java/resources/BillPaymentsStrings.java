/*
 * String resource id aliases read from the app's R class, so callers of this package can name
 * these strings through one class instead of through R.
 */
package resources;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int balanceTitle = com.gartara.driver.R.string.balanceTitle;
    public static final int customerLabelFormat = com.gartara.driver.R.string.customerLabelFormat;
    public static final int generalError = com.gartara.driver.R.string.generalError;
    public static final int limitAmountFormat = com.gartara.driver.R.string.limitAmountFormat;
    public static final int thirdPartyProvidersListTitle = com.gartara.driver.R.string.thirdPartyProvidersListTitle;
    public static final int toolbarSubtitle = com.gartara.driver.R.string.toolbarSubtitle;
}
