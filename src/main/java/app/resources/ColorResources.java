/*
 * Maps R.color.statusBar, the same entry ColorIds.statusBar reads.
 */
package app.resources;

/**
 * Android resource identifiers.
 */
public final class ColorResources {
    public static final int statusBar = com.gartara.driver.R.color.statusBar;
}
