package app.di6;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {

    public static final int item_header = com.gartara.driver.R.layout.item_header;
}
