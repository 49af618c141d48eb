/*
 * Holds a single int literal for other code to read by name.
 */
package app.res;

public final class DrawableIds2 {
    public static final int launcherIcon = 2131230720;
}
