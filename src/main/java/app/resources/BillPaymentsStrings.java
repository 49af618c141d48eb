/*
 * Maps three R.string ids for the customer reference label: a general one and variants for tax and
 * tv.
 */
package app.resources;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsStrings {
    public static final int customerRefLabel = com.gartara.driver.R.string.customerRefLabel;
    public static final int customerRefLabelTax = com.gartara.driver.R.string.customerRefLabelTax;
    public static final int customerRefLabelTv = com.gartara.driver.R.string.customerRefLabelTv;
}
