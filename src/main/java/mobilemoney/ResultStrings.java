/*
 * Exposes the wallet result strings: o, p and q are the failure button, message and title; r, s
 * and t are the success button, body and title.
 */
package mobilemoney;

/**
 * Android resource identifiers.
 */
public final class ResultStrings {
    public static final int o = com.gartara.driver.R.string.wallet_result_failure_button;
    public static final int p = com.gartara.driver.R.string.wallet_result_failure_message;
    public static final int q = com.gartara.driver.R.string.wallet_result_failure_title;
    public static final int r = com.gartara.driver.R.string.wallet_result_success_button;
    public static final int s = com.gartara.driver.R.string.wallet_result_success_body;
    public static final int t = com.gartara.driver.R.string.wallet_result_success_title;
}
