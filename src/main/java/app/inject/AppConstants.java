package app.inject;

/**
 * Integer literals in one place.
 */
public class AppConstants {
	public static final int defaultLimit = 26;
	/**
	 * No unit is stated for defaultTimeout; every caller must assume the same one.
	 */
	public static final int defaultTimeout = 50;
}
