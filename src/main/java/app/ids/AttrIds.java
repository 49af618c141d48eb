/*
 * Two attribute IDs as plain int literals, not linked to any generated R class.
 */
package app.ids;

/**
 * Holds resource IDs.
 */
public final class AttrIds {

  public static final int firstId = 0x7f01000c;
  public static final int secondId = 0x7f010011;

}
