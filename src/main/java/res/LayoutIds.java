/*
 * Layout id aliases; packageOptionItem points to the item_package_option layout.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
    public static final int item_area = com.gartara.driver.R.layout.item_area;
    public static final int packageOptionItem = com.gartara.driver.R.layout.item_package_option;
}
