/*
 * Gives drawable resource ids camelCase names for callers; most fields convert a snake_case
 * resource name, as button_background becomes buttonBackground, while dailyColor, regularColor and
 * targetColor come from daily_color, regular_color and target_color.
 */
package app.di6;

/**
 * Android resource identifiers.
 */
public final class Drawables {
    public static final int buttonBackground = com.gartara.driver.R.drawable.button_background;
    public static final int dailyColor = com.gartara.driver.R.drawable.daily_color;
    /**
     * The navigation icon pair keeps its resource names unchanged as field names.
     */
    public static final int navigation_icon_active = com.gartara.driver.R.drawable.navigation_icon_active;
    public static final int navigation_icon_default = com.gartara.driver.R.drawable.navigation_icon_default;
    public static final int regularColor = com.gartara.driver.R.drawable.regular_color;
    public static final int selectedButtonBackground = com.gartara.driver.R.drawable.selected_button_background;
    public static final int statusIconA = com.gartara.driver.R.drawable.status_icon_a;
    public static final int statusIconB = com.gartara.driver.R.drawable.status_icon_b;
    public static final int targetColor = com.gartara.driver.R.drawable.target_color;
    public static final int walletPlaceholder = com.gartara.driver.R.drawable.wallet_placeholder;
}
