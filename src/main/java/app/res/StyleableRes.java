/*
 * Maps declare-styleable ids from the generated R class to Java constants. Each int[] is an
 * attribute set to pass to obtainStyledAttributes, and each int is an index into the TypedArray
 * that call returns. An index only means something with the array whose R entry shares its prefix.
 * Several fields here are renamed, so the matching array has to be found from the right-hand side
 * rather than the Java name.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class StyleableRes {
    /**
     * The BodaPhoneNumberEditTextItem array and its four indices keep their R names unchanged.
     */
    public static final int[] BodaPhoneNumberEditTextItem = com.gartara.driver.R.styleable.BodaPhoneNumberEditTextItem;
    public static final int BodaPhoneNumberEditTextItem_countryPickerEnabled = com.gartara.driver.R.styleable.BodaPhoneNumberEditTextItem_countryPickerEnabled;
    public static final int BodaPhoneNumberEditTextItem_editTextEnabled = com.gartara.driver.R.styleable.BodaPhoneNumberEditTextItem_editTextEnabled;
    public static final int BodaPhoneNumberEditTextItem_hideHelperText = com.gartara.driver.R.styleable.BodaPhoneNumberEditTextItem_hideHelperText;
    public static final int BodaPhoneNumberEditTextItem_labelText = com.gartara.driver.R.styleable.BodaPhoneNumberEditTextItem_labelText;
    /**
     * BodaSelectableListTileView and its icon, selected, subtitle and title indices also keep
     * their R names.
     */
    public static final int[] BodaSelectableListTileView = com.gartara.driver.R.styleable.BodaSelectableListTileView;
    public static final int BodaSelectableListTileView_icon = com.gartara.driver.R.styleable.BodaSelectableListTileView_icon;
    public static final int BodaSelectableListTileView_selected = com.gartara.driver.R.styleable.BodaSelectableListTileView_selected;
    public static final int BodaSelectableListTileView_subtitle = com.gartara.driver.R.styleable.BodaSelectableListTileView_subtitle;
    public static final int BodaSelectableListTileView_title = com.gartara.driver.R.styleable.BodaSelectableListTileView_title;
    /**
     * From here on the names are shortened: bodaCardCheckBoxChecked and bodaCardCheckBoxText index
     * the bodaCardCheckBox array.
     */
    public static final int[] bodaCardCheckBox = com.gartara.driver.R.styleable.BodaCardCheckBox;
    public static final int bodaCardCheckBoxChecked = com.gartara.driver.R.styleable.BodaCardCheckBox_checked;
    public static final int bodaCardCheckBoxText = com.gartara.driver.R.styleable.BodaCardCheckBox_text;
    public static final int[] bodaSlideButton = com.gartara.driver.R.styleable.BodaSlideButton;
    public static final int bodaSlideButtonText = com.gartara.driver.R.styleable.BodaSlideButton_buttonText;
    /**
     * buffet, extras and mainDish index the mealDetails array declared further down, not the
     * arrays next to them.
     */
    public static final int buffet = com.gartara.driver.R.styleable.MealDetailsView_buffet;
    public static final int[] contactSupportItem = com.gartara.driver.R.styleable.ContactSupportItem;
    public static final int contactSupportItemChannel = com.gartara.driver.R.styleable.ContactSupportItem_channel;
    /**
     * countryCodeAttr, enabledAttr, phoneAttr, phoneEnabledAttr and validityEnabledAttr all index
     * the styleableAttrs array; phoneAttr reads the errorText entry.
     */
    public static final int countryCodeAttr = com.gartara.driver.R.styleable.BodaPhoneNumberRounded_countryCodeHint;
    public static final int enabledAttr = com.gartara.driver.R.styleable.BodaPhoneNumberRounded_countryPickerEnabled;
    public static final int extras = com.gartara.driver.R.styleable.MealDetailsView_extras;
    public static final int[] gartaRaToolBar = com.gartara.driver.R.styleable.GartaRaToolBar;
    public static final int gartaRaToolBarShowBack = com.gartara.driver.R.styleable.GartaRaToolBar_showBack;
    public static final int gartaRaToolBarTitle = com.gartara.driver.R.styleable.GartaRaToolBar_title;
    public static final int mainDish = com.gartara.driver.R.styleable.MealDetailsView_mainDish;
    public static final int[] mealDetails = com.gartara.driver.R.styleable.MealDetailsView;
    public static final int phoneAttr = com.gartara.driver.R.styleable.BodaPhoneNumberRounded_errorText;
    public static final int phoneEnabledAttr = com.gartara.driver.R.styleable.BodaPhoneNumberRounded_phoneEnabled;
    public static final int[] styleableAttrs = com.gartara.driver.R.styleable.BodaPhoneNumberRounded;
    /**
     * swipeButton is an array of its own, apart from bodaSlideButton, and its text indices cannot
     * be used with the slide button array.
     */
    public static final int[] swipeButton = com.gartara.driver.R.styleable.SwipeButton;
    public static final int swipeButtonActiveText = com.gartara.driver.R.styleable.SwipeButton_activeText;
    public static final int swipeButtonInactiveText = com.gartara.driver.R.styleable.SwipeButton_inactiveText;
    public static final int validityEnabledAttr = com.gartara.driver.R.styleable.BodaPhoneNumberRounded_validityListenerEnabled;
}
