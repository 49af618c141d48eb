package app.res;

/*
 * Android resource identifier.
 */
public final class ResourceIdsTertiary {
  
  /**
   * Packed id 0x7F150002: package 0x7F, type 0x15, entry 2.
   */
  public static final int firstResourceId = 2132082690;
}
