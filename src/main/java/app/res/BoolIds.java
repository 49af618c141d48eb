/*
 * Holds one int literal, the same value as ThemeIds.themeStyle.
 */
package app.res;

public final class BoolIds {
	public static final int defaultBool = 2130903993;
}
