/*
 * Color resource id aliases from the app's R class, each field named exactly like the color it
 * points to.
 */
package resources;

/**
 * Android resource identifiers.
 */
public final class ColorResources {
    public static final int error = com.gartara.driver.R.color.error;
    public static final int primary = com.gartara.driver.R.color.primary;
    public static final int textPrimary = com.gartara.driver.R.color.textPrimary;
    public static final int textSecondary = com.gartara.driver.R.color.textSecondary;
    public static final int white = com.gartara.driver.R.color.white;
}
