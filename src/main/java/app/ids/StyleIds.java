/*
 * One style ID literal plus an R-class alias for the bottom sheet dialog style.
 */
package app.ids;

/**
 * Holds resource IDs.
 */
public final class StyleIds {

  public static final int id = 0x7f06029e;

  public static final int bottomSheetDialog = com.gartara.driver.R.style.bottomSheetDialog;
}
