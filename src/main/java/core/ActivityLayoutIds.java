/*
 * Exposes the mobile money deposit activity layout as the DEFAULT layout id.
 */
package core;

/**
 * Android resource identifiers.
 */
public final class ActivityLayoutIds {
    public static final int DEFAULT = com.gartara.driver.R.layout.activity_mobile_money_deposit;
}
