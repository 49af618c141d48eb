package app.ids;

/**
 * Android resource identifiers.
 */
public final class f_2 {
    public static final int a = com.gartara.driver.R.drawable.placeholder;
}
