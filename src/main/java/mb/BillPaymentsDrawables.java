/*
 * Exposes the placeholder image's drawable id from the app's R class.
 */
package mb;

/**
 * Android resource identifiers.
 */
public final class BillPaymentsDrawables {
    public static final int imagePlaceholder = com.gartara.driver.R.drawable.image_placeholder;
}
