/*
 * Exposes the wallet result failure (e) and success (f) icon drawable ids.
 */
package mobilemoney;

/**
 * Android resource identifiers.
 */
public final class ResultDrawables {
    public static final int e = com.gartara.driver.R.drawable.wallet_result_failure_icon;
    public static final int f = com.gartara.driver.R.drawable.wallet_result_success_icon;
}
