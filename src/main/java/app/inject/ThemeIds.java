/*
 * Holds one int literal whose value equals BoolIds.defaultBool.
 */
package app.inject;

public final class ThemeIds {
	public static final int themeStyle = 2130903993;
}
