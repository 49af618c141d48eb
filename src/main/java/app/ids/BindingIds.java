package app.ids;

/**
 * Android resource identifiers.
 */
public final class BindingIds {
}
