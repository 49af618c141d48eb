/*
 * Maps the R.plurals id bonusPoints, resolved with a quantity to pick the form.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class PluralIds {
    public static final int bonusPoints = com.gartara.driver.R.plurals.bonusPoints;
}
