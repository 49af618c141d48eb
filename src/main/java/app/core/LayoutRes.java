/*
 * Re-exports the content layout id from the app's R.layout class.
 */
package app.core;

/**
 * Android resource identifiers.
 */
public final class LayoutRes {
    public static final int content = com.gartara.driver.R.layout.content;
}
