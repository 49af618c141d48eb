/*
 * Aliases for the selected and unselected background drawable ids; field names are camel-cased,
 * resource names underscored.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class DrawableResources {
    public static final int selectedBackground = com.gartara.driver.R.drawable.selected_background;
    public static final int unselectedBackground = com.gartara.driver.R.drawable.unselected_background;
}
