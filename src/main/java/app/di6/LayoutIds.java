package app.di6;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
}
