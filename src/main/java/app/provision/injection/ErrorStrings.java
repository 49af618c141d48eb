/*
 * Exposes the genericError string resource id under this package.
 */
package app.provision.injection;

/**
 * Android resource identifiers.
 */
public final class ErrorStrings {
    public static final int genericError = com.gartara.driver.R.string.genericError;
}
