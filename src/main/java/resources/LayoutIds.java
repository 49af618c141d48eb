package resources;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
}
