/*
 * View id aliases from the app's R class for an area name view and for the package option layout,
 * icon, title and details views.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class ViewIds {
    public static final int area_name = com.gartara.driver.R.id.area_name;
    public static final int packageOptionDetails = com.gartara.driver.R.id.packageOptionDetails;
    public static final int packageOptionIcon = com.gartara.driver.R.id.packageOptionIcon;
    public static final int packageOptionLayout = com.gartara.driver.R.id.packageOptionLayout;
    public static final int packageOptionTitle = com.gartara.driver.R.id.packageOptionTitle;
}
