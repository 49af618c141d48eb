/*
 * Exposes three R.id view ids under their own names: amount, country code picker and phone number.
 */
package app.inject;

/**
 * Android resource identifiers.
 */
public final class ViewIds {
    public static final int amountInput = com.gartara.driver.R.id.amountInput;
    public static final int countryCodePicker = com.gartara.driver.R.id.countryCodePicker;
    public static final int phoneNumberInput = com.gartara.driver.R.id.phoneNumberInput;
}
