/*
 * Re-exposes seven R.string ids from the driver module under the strings package, each as a
 * constant of the same name, so bill-payment code can name them without importing that R class.
 */
package strings;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int defaultReferenceLabel = com.gartara.driver.R.string.defaultReferenceLabel;
    public static final int detailsAction = com.gartara.driver.R.string.detailsAction;
    public static final int genericError = com.gartara.driver.R.string.genericError;
    public static final int primaryAccountReferenceLabel = com.gartara.driver.R.string.primaryAccountReferenceLabel;
    public static final int screenTitle = com.gartara.driver.R.string.screenTitle;
    public static final int secondaryAccountReferenceLabel = com.gartara.driver.R.string.secondaryAccountReferenceLabel;
    public static final int successAction = com.gartara.driver.R.string.successAction;
}
