package mb;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
}
