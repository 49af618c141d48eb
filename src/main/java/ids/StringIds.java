/*
 * Re-exports the slider label string id under a shorter name.
 */
package ids;

/**
 * Android resource identifiers.
 */
public final class StringIds {
    public static final int sliderLabel = com.gartara.driver.R.string.sliderLabel;
}
