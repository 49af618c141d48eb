/*
 * Re-exposes three R.string ids from the driver module as constants that keep their resource
 * names.
 */
package strings;

/**
 * Android resource identifiers.
 */
public final class ErrorStrings {
    public static final int fakeLocationError = com.gartara.driver.R.string.fakeLocationError;
    public static final int firebaseIdError = com.gartara.driver.R.string.firebaseIdError;
    public static final int firebaseTokenError = com.gartara.driver.R.string.firebaseTokenError;
}
