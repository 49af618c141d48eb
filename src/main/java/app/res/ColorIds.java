/*
 * Maps the color resource ids of the app's generated R class to Java constants under the same
 * names, so other code can refer to colors through this holder. Each field is read from R.color
 * when the class is first initialized and holds the same int the resource system resolves. That
 * int is a resource id, not an ARGB value. It must be resolved through a Context or Resources
 * lookup before anything is drawn with it.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class ColorIds {
    public static final int accentColor = com.gartara.driver.R.color.accentColor;
    public static final int active = com.gartara.driver.R.color.active;
    public static final int activeCardBackground = com.gartara.driver.R.color.activeCardBackground;
    public static final int activeCounterColor = com.gartara.driver.R.color.activeCounterColor;
    public static final int activeIndicator = com.gartara.driver.R.color.activeIndicator;
    /**
     * The names mix camelCase and snake_case exactly as the resource names do. Each Java field
     * reads the R.color entry of the same spelling, so renaming the resource means editing the
     * right-hand side here.
     */
    public static final int base_green = com.gartara.driver.R.color.base_green;
    public static final int base_grey_light = com.gartara.driver.R.color.base_grey_light;
    public static final int callCard = com.gartara.driver.R.color.callCard;
    public static final int colorBackgroundUnchecked = com.gartara.driver.R.color.colorBackgroundUnchecked;
    public static final int colorChecked = com.gartara.driver.R.color.colorChecked;
    public static final int colorContainerChecked = com.gartara.driver.R.color.colorContainerChecked;
    public static final int colorFrom = com.gartara.driver.R.color.colorFrom;
    public static final int colorTextPrimary = com.gartara.driver.R.color.colorTextPrimary;
    public static final int colorTextUnchecked = com.gartara.driver.R.color.colorTextUnchecked;
    public static final int colorTo = com.gartara.driver.R.color.colorTo;
    public static final int colorUnchecked = com.gartara.driver.R.color.colorUnchecked;
    public static final int contentBackgroundColor = com.gartara.driver.R.color.contentBackgroundColor;
    public static final int customNegativeButtonTextColor = com.gartara.driver.R.color.customNegativeButtonTextColor;
    public static final int defaultText = com.gartara.driver.R.color.defaultText;
    /**
     * defaultText and defaultTextColor read two separate R.color entries, so changing one color
     * resource leaves the other as it was.
     */
    public static final int defaultTextColor = com.gartara.driver.R.color.defaultTextColor;
    public static final int defaultTitleColor = com.gartara.driver.R.color.defaultTitleColor;
    public static final int disabledTint = com.gartara.driver.R.color.disabledTint;
    public static final int emailCard = com.gartara.driver.R.color.emailCard;
    public static final int emailTitleText = com.gartara.driver.R.color.emailTitleText;
    public static final int errorTextColor = com.gartara.driver.R.color.errorTextColor;
    public static final int help_status_bar = com.gartara.driver.R.color.help_status_bar;
    public static final int highlightText = com.gartara.driver.R.color.highlightText;
    public static final int iconDisabled = com.gartara.driver.R.color.iconDisabled;
    public static final int iconEnabled = com.gartara.driver.R.color.iconEnabled;
    public static final int inactive = com.gartara.driver.R.color.inactive;
    public static final int inactiveCardBackground = com.gartara.driver.R.color.inactiveCardBackground;
    public static final int inactiveCounterColor = com.gartara.driver.R.color.inactiveCounterColor;
    public static final int inactiveIndicator = com.gartara.driver.R.color.inactiveIndicator;
    /**
     * The four loading ids form a default pair and a highlight pair, each with its own indicator
     * entry and track entry.
     */
    public static final int loading_default_indicator = com.gartara.driver.R.color.loading_default_indicator;
    public static final int loading_default_track = com.gartara.driver.R.color.loading_default_track;
    public static final int loading_highlight_indicator = com.gartara.driver.R.color.loading_highlight_indicator;
    public static final int loading_highlight_track = com.gartara.driver.R.color.loading_highlight_track;
    public static final int locationText = com.gartara.driver.R.color.locationText;
    /**
     * Each field holds one id only, so two names with similar meaning still resolve to whatever
     * their own resources define.
     */
    public static final int mpesaPendingAmountColor = com.gartara.driver.R.color.mpesaPendingAmountColor;
    public static final int negativeColor = com.gartara.driver.R.color.negativeColor;
    public static final int notificationLight = com.gartara.driver.R.color.notificationLight;
    public static final int positiveColor = com.gartara.driver.R.color.positiveColor;
    public static final int primaryColor = com.gartara.driver.R.color.primaryColor;
    public static final int read_card_background = com.gartara.driver.R.color.read_card_background;
    public static final int refresh_color_primary = com.gartara.driver.R.color.refresh_color_primary;
    public static final int refresh_color_secondary = com.gartara.driver.R.color.refresh_color_secondary;
    public static final int screen_background = com.gartara.driver.R.color.screen_background;
    public static final int splashStatusBar = com.gartara.driver.R.color.splashStatusBar;
    /**
     * statusBar, statusBarColor and status_bar read three separate R.color entries.
     * ColorResources.statusBar reads the same entry as statusBar here, so those two holders yield
     * equal ids.
     */
    public static final int statusBar = com.gartara.driver.R.color.statusBar;
    public static final int statusBarColor = com.gartara.driver.R.color.statusBarColor;
    public static final int status_bar = com.gartara.driver.R.color.status_bar;
    public static final int tile_regular = com.gartara.driver.R.color.tile_regular;
    public static final int tile_selected_background = com.gartara.driver.R.color.tile_selected_background;
    public static final int tile_selected_border = com.gartara.driver.R.color.tile_selected_border;
    public static final int tillNumberHighlight = com.gartara.driver.R.color.tillNumberHighlight;
    public static final int whatsAppCard = com.gartara.driver.R.color.whatsAppCard;
    public static final int whatsAppTitleText = com.gartara.driver.R.color.whatsAppTitleText;
    public static final int white = com.gartara.driver.R.color.white;
}
