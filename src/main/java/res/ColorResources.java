/*
 * Aliases for the selected and unselected color ids of R.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class ColorResources {
    public static final int selected = com.gartara.driver.R.color.selected;
    public static final int unselected = com.gartara.driver.R.color.unselected;
}
