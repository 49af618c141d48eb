/*
 * Maps three R.dimen ids to Java constants; each is an id to resolve through Resources, not a
 * pixel size.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class DimenIds {
    public static final int inset = com.gartara.driver.R.dimen.inset;
    public static final int listSpacing = com.gartara.driver.R.dimen.listSpacing;
    public static final int marginDefault = com.gartara.driver.R.dimen.marginDefault;
}
