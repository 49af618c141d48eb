/*
 * Maps the single R.dimen id gridSpacing to a constant, apart from DimenIds.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class DimensionIds {
    public static final int gridSpacing = com.gartara.driver.R.dimen.gridSpacing;
}
