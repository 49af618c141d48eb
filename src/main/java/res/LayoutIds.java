package res;

/**
 * Android resource identifiers.
 */
public final class LayoutIds {
}
