/*
 * Re-exports five view ids from the app's R.id class as constants in app.core, for dialog views
 * with an icon, title, message and two buttons.
 */
package app.core;

/**
 * Android resource identifiers.
 */
public final class IdRes {
    public static final int iconView = com.gartara.driver.R.id.iconView;
    public static final int messageView = com.gartara.driver.R.id.messageView;
    public static final int negativeButton = com.gartara.driver.R.id.negativeButton;
    public static final int positiveButton = com.gartara.driver.R.id.positiveButton;
    public static final int titleView = com.gartara.driver.R.id.titleView;
}
