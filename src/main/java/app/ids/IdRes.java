/*
 * Exposes two view ids of R.id under their own names.
 */
package app.ids;

/**
 * Android resource identifiers.
 */
public final class IdRes {
    public static final int shimmerContainer = com.gartara.driver.R.id.shimmerContainer;
    public static final int snackbarContainer = com.gartara.driver.R.id.snackbarContainer;
}
