package core;

/**
 * Android resource identifiers.
 */
public final class ActivityLayoutIds {
}
