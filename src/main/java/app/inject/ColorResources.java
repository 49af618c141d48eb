/*
 * Exposes the two resend colors of R.color under their own names.
 */
package app.inject;

/**
 * Android resource identifiers.
 */
public final class ColorResources {
    public static final int resendActive = com.gartara.driver.R.color.resendActive;
    public static final int resendInactive = com.gartara.driver.R.color.resendInactive;
}
