/*
 * Two string resource ids under one-letter names, each holding the R.string id on its line.
 */
package app.di6;

/**
 * Android resource identifiers.
 */
public final class StringIds {
    public static final int d = com.gartara.driver.R.string.savings_deposit_confirm_message;
    public static final int h = com.gartara.driver.R.string.savings_not_enough_amount_message;
}
