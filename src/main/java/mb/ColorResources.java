/*
 * Gives the R.color ids for other-amount valid (d) and invalid (e) states and the status bar.
 */
package mb;

/**
 * Android resource identifiers.
 */
public final class ColorResources {
    public static final int d = com.gartara.driver.R.color.other_amount_valid;
    public static final int e = com.gartara.driver.R.color.other_amount_invalid;
    public static final int statusBar = com.gartara.driver.R.color.statusBar;
}
