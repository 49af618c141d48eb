/*
 * Exposes eighteen string resource ids of R.string under their own names, so callers can refer to
 * them through StringResources. Each field holds the value of the R.string field of the same name.
 */
package app.inject;

/**
 * Android resource identifiers.
 */
public final class StringResources {
    public static final int depositAmountLabel = com.gartara.driver.R.string.depositAmountLabel;
    public static final int feesLabel = com.gartara.driver.R.string.feesLabel;
    public static final int genericError = com.gartara.driver.R.string.genericError;
    public static final int genericErrorMessage = com.gartara.driver.R.string.genericErrorMessage;
    /**
     * This is a separate resource from genericError above. Each constant mirrors its own R.string
     * entry, so a caller gets whichever text the chosen entry holds.
     */
    public static final int generic_error = com.gartara.driver.R.string.generic_error;
    public static final int invalidPhoneNumber = com.gartara.driver.R.string.invalidPhoneNumber;
    public static final int mobileMoneyTopUpTitle = com.gartara.driver.R.string.mobileMoneyTopUpTitle;
    public static final int otpSentMessage = com.gartara.driver.R.string.otpSentMessage;
    public static final int phoneNumberNotSupported = com.gartara.driver.R.string.phoneNumberNotSupported;
    public static final int resendCode = com.gartara.driver.R.string.resendCode;
    public static final int resendCountdown = com.gartara.driver.R.string.resendCountdown;
    public static final int retry = com.gartara.driver.R.string.retry;
    public static final int snackbarAction = com.gartara.driver.R.string.snackbarAction;
    public static final int summaryTitle = com.gartara.driver.R.string.summaryTitle;
    public static final int topUpFailed = com.gartara.driver.R.string.topUpFailed;
    public static final int topUpPending = com.gartara.driver.R.string.topUpPending;
    public static final int topUpSuccess = com.gartara.driver.R.string.topUpSuccess;
    public static final int totalLabel = com.gartara.driver.R.string.totalLabel;
}
