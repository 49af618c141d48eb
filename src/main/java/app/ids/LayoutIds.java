package app.ids;

/**
 * Holds resource IDs.
 */
public final class LayoutIds {

  /**
   * A compile-time constant inlined into callers, so changing it means recompiling them.
   */
  public static final int id = 0x7f030143;

}
