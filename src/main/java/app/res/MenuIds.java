/*
 * Holds three int literals, each exactly one above the field before it.
 */
package app.res;

public final class MenuIds {
    public static final int menuPrimary = 2131558400;
    public static final int menuSecondary = 2131558401;
    public static final int menuTertiary = 2131558402;
}
