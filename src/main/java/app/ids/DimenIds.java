/*
 * Four dimension IDs as int literals and one alias that takes the slider text size from the R
 * class.
 */
package app.ids;

/**
 * Holds resource IDs.
 */
public final class DimenIds {

  public static final int firstId = 0x7f0700a2;
  public static final int secondId = 0x7f070215;
  public static final int thirdId = 0x7f07022f;
  public static final int fourthId = 0x7f070338;

  public static final int sliderTextSize = com.gartara.driver.R.dimen.sliderTextSize;
}
