/*
 * Re-exports the attribute arrays and attribute indexes of two custom views from the app's R
 * class. Each index constant gives an attribute's position in its array, which is the index a
 * TypedArray from obtainStyledAttributes is read with. Callers use these names instead of
 * R.styleable directly.
 */
package ids;

/**
 * Android resource identifiers.
 */
public final class StyleableIds {
    /**
     * The whole attribute array that is passed to obtainStyledAttributes. The four balanceView
     * index constants below are positions within this array.
     */
    public static final int[] balanceView = com.gartara.driver.R.styleable.BalanceView;
    public static final int balanceViewAmountSize = com.gartara.driver.R.styleable.BalanceView_amountSize;
    public static final int balanceViewHorizontalPadding = com.gartara.driver.R.styleable.BalanceView_horizontalPadding;
    public static final int balanceViewTitleSize = com.gartara.driver.R.styleable.BalanceView_titleSize;
    public static final int balanceViewVerticalPadding = com.gartara.driver.R.styleable.BalanceView_verticalPadding;
    /**
     * Attribute array of the slider. The sliderDirection through sliderTrackColor constants are
     * indexes into it.
     */
    public static final int[] slider = com.gartara.driver.R.styleable.GartaRaSlider;
    public static final int sliderDirection = com.gartara.driver.R.styleable.GartaRaSlider_direction;
    public static final int sliderFadeOnSlide = com.gartara.driver.R.styleable.GartaRaSlider_fadeOnSlide;
    public static final int sliderText = com.gartara.driver.R.styleable.GartaRaSlider_text;
    public static final int sliderTextRes = com.gartara.driver.R.styleable.GartaRaSlider_textRes;
    public static final int sliderThreshold = com.gartara.driver.R.styleable.GartaRaSlider_threshold;
    public static final int sliderThumbColor = com.gartara.driver.R.styleable.GartaRaSlider_thumbColor;
    public static final int sliderTrackColor = com.gartara.driver.R.styleable.GartaRaSlider_trackColor;
}
