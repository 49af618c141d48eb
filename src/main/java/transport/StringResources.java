/*
 * Exposes eight payment-method label ids from the driver module's R class under short names. The
 * values are resource ids, not text, so callers resolve them through a Context or Resources.
 */
package transport;

import com.gartara.driver.R;

/**
 * Payment method labels of order receipts (strings_ride.xml).
 */
public final class StringResources {
    public static final int credit = R.string.label_credit_payment_method;
    public static final int business = R.string.label_business_payment_method;
    public static final int cash = R.string.label_cash_payment_method;
    public static final int promo = R.string.label_promo_payment_method;
    public static final int mpesa = R.string.label_mpesa_payment_method;
    public static final int mtn = R.string.label_mtn_payment_method;
    public static final int flexipay = R.string.label_flexipay_payment_method;
    public static final int cardFormat = R.string.label_card_payment_method;
}
