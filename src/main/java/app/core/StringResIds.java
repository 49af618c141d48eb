/*
 * Holds integer constants named for strings, inlined into callers at compile time.
 */
package app.core;

public final class StringResIds {
    public static final int titleRes = 2131034258;
    public static final int errorMessageRes = 2131034751;
}
