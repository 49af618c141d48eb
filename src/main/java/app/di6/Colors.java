/*
 * Gives color resource ids short names for callers; each field holds exactly the id of the R.color
 * entry on its line.
 */
package app.di6;

/**
 * Android resource identifiers.
 */
public final class Colors {
    /**
     * Only these four uppercase names differ from their resource names, and only in case.
     */
    public static final int ERROR = com.gartara.driver.R.color.error;
    public static final int NEGATIVE = com.gartara.driver.R.color.negative;
    public static final int POSITIVE = com.gartara.driver.R.color.positive;
    public static final int SUCCESS = com.gartara.driver.R.color.success;
    public static final int onboardingStatusBar = com.gartara.driver.R.color.onboardingStatusBar;
    public static final int primary = com.gartara.driver.R.color.primary;
    public static final int selectedButtonText = com.gartara.driver.R.color.selectedButtonText;
    public static final int statusBar = com.gartara.driver.R.color.statusBar;
}
