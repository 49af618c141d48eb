/*
 * Holds integer constants named for drawables; as static final literals they are inlined wherever
 * used.
 */
package app.core;

public final class DrawableResIds {
    public static final int avatarImage = 2131165681;
    public static final int bannerImage = 2131165717;
    public static final int placeholderIcon = 2131165743;
    public static final int logoImage = 2131165751;
}
