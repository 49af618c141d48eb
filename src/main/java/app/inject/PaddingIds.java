/*
 * Holds four int literals, each exactly one above the field before it.
 */
package app.inject;

public final class PaddingIds {
	public static final int paddingSmall 	 = 2131100285;
	public static final int paddingMedium	 = 2131100286;
	public static final int paddingLarge	 = 2131100287;
	public static final int paddingXLarge 	 = 2131100288;
}
