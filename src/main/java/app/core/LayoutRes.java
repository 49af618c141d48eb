package app.core;

/**
 * Android resource identifiers.
 */
public final class LayoutRes {
}
