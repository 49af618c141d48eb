/*
 * Constant alias for one string resource id of R.
 */
package res;

/**
 * Android resource identifiers.
 */
public final class StringIds {
    public static final int mealQuantity = com.gartara.driver.R.string.mealQuantity;
}
