/*
 * Four color IDs as fixed int literals, plus two aliases that read the slider thumb and track
 * colors from the app's generated R class.
 */
package app.ids;

/**
 * Holds resource IDs.
 */
public final class ColorIds {

  public static final int firstId = 0x7f05003b;
  public static final int secondId = 0x7f050080;
  public static final int thirdId = 0x7f050096;
  public static final int fourthId = 0x7f0502a3;

  public static final int sliderThumb = com.gartara.driver.R.color.sliderThumb;
  public static final int sliderTrack = com.gartara.driver.R.color.sliderTrack;
}
