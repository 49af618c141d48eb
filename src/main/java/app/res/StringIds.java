/*
 * Holds three int literals, each one above the previous, plus two fields read from the app's
 * generated R.string class.
 */
package app.res;

public final class StringIds {
    public static final int labelPrimary = 2131820586;
    public static final int labelSecondary = 2131820587;
    public static final int labelTertiary = 2131820588;

    public static final int partnerAddressFormat = com.gartara.driver.R.string.partnerAddressFormat;
    public static final int vehicleDetails = com.gartara.driver.R.string.vehicleDetails;
}
