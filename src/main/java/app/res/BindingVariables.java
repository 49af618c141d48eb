/*
 * Holds fixed integer ids for data-binding variables that must equal the numbers the binding
 * mapper uses. The ids are literals, not reads from a generated class, so each one stays correct
 * only while it matches the mapper. An id from here selects a variable by number, as in
 * ViewDataBinding.setVariable.
 */
package app.res;

/**
 * Data-binding variable ids, numbered as in com.gartara.app.DataBinderMapperImpl.
 */
public final class BindingVariables {
    public static final int CHECKED = 102;
    public static final int TEXT = 131;
    /**
     * TITLE and title both hold 91, so either name selects the same variable.
     */
    public static final int TITLE = 91;
    /**
     * _all is 0, the id data binding reserves for a change to every bound property.
     */
    public static final int _all = 0;
    public static final int active = 99;
    public static final int address = 2;
    public static final int amount = 3;
    public static final int checkVersion = 101;
    public static final int count = 103;
    public static final int countryCode = 104;
    public static final int dropOffState = 29;
    public static final int dropOffText = 105;
    public static final int email = 106;
    public static final int enabled = 107;
    public static final int enabledFlag = 108;
    public static final int errorText = 109;
    public static final int firstName = 110;
    public static final int hint = 111;
    public static final int hint2 = 112;
    /**
     * The ids are neither in order nor contiguous: isLoading is 50 while most of its neighbours
     * are above 100, so each value must be checked against the mapper on its own.
     */
    public static final int isLoading = 50;
    public static final int lastName = 115;
    public static final int marketingAccepted = 116;
    public static final int model = 117;
    public static final int name = 68;
    public static final int newsletter = 119;
    public static final int notifications = 120;
    public static final int password = 122;
    public static final int periodSelector = 123;
    public static final int phoneNumber = 76;
    public static final int pickupText = 124;
    public static final int rememberMe = 125;
    public static final int section = 126;
    public static final int showArrow = 127;
    public static final int subtitle = 128;
    public static final int summary = 129;
    public static final int termsAccepted = 130;
    public static final int title = 91;
    public static final int value = 132;
    public static final int vehicle = 97;
    public static final int viewModel = 133;
    public static final int visible = 134;
    public static final int visibleFlag = 135;
    public static final int badgeCount = 136;
    public static final int item = 114;
    public static final int message = 65;
    public static final int status = 88;
}
