/*
 * Holds fixed integer spacing values as compile-time constants, inlined into callers.
 */
package app.core;

public class Dimens {
    public static final int avatar_spacing = 45;
    public static final int small_spacing = 50;
    public static final int medium_spacing = 62;
}
