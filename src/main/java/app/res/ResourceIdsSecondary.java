/*
 * Holds four literal resource IDs, which are compile-time constants copied into any class that
 * reads them, and three fields that copy R.style entries from the generated R class.
 */
package app.res;

/*
 * Android resource identifiers.
 */
public final class ResourceIdsSecondary {
  
  public static final int firstResourceId = 2131951627;
  
  public static final int secondResourceId = 2131951634;
  
  public static final int thirdResourceId = 2131951901;
  
  public static final int fourthResourceId = 2131951903;

  public static final int theme_bottom_sheet_content = com.gartara.driver.R.style.theme_bottom_sheet_content;
  public static final int theme_bottom_sheet_dialog = com.gartara.driver.R.style.theme_bottom_sheet_dialog;
  public static final int theme_dialog_fragment = com.gartara.driver.R.style.theme_dialog_fragment;
}
