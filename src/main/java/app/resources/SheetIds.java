package app.resources;

/**
 * Android resource identifiers.
 */
public final class SheetIds {
    public static final int sheet = com.gartara.driver.R.id.sheet;
}
