/*
 * Maps string resource ids from the app's generated R class to Java constants. They cover payment
 * method labels, order history details, receipt rows and send order details. Each field is read
 * from R.string at class initialization. Text comes from resolving the id through a Context, and
 * the caller must supply any format arguments the resource declares.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class Strings {
    /**
     * The two direction labels, boda to passenger and passenger to boda, are separate entries that
     * sit on either side of the per-method labels.
     */
    public static final int label_boda_to_passenger = com.gartara.driver.R.string.label_boda_to_passenger;
    /**
     * Six per-method labels follow, business through mtn; the generic label_payment_method is its
     * own entry after label_passenger_to_boda.
     */
    public static final int label_business_payment_method = com.gartara.driver.R.string.label_business_payment_method;
    public static final int label_card_payment_method = com.gartara.driver.R.string.label_card_payment_method;
    public static final int label_cash_payment_method = com.gartara.driver.R.string.label_cash_payment_method;
    public static final int label_flexipay_payment_method = com.gartara.driver.R.string.label_flexipay_payment_method;
    public static final int label_mpesa_payment_method = com.gartara.driver.R.string.label_mpesa_payment_method;
    public static final int label_mtn_payment_method = com.gartara.driver.R.string.label_mtn_payment_method;
    public static final int label_passenger_to_boda = com.gartara.driver.R.string.label_passenger_to_boda;
    public static final int label_payment_method = com.gartara.driver.R.string.label_payment_method;
    public static final int orders_history_details_cancelled = com.gartara.driver.R.string.orders_history_details_cancelled;
    /**
     * Driver cancellation has two entries, one named for bike and one for other vehicles, and the
     * caller picks between them.
     */
    public static final int orders_history_details_driver_cancelled_bike = com.gartara.driver.R.string.orders_history_details_driver_cancelled_bike;
    public static final int orders_history_details_driver_cancelled_otherVehicles = com.gartara.driver.R.string.orders_history_details_driver_cancelled_otherVehicles;
    public static final int orders_history_details_label_destination = com.gartara.driver.R.string.orders_history_details_label_destination;
    /**
     * The label ids for pickup and dropoff are separate entries from the text ids for pickup and
     * dropoff further down, so a screen can set a heading and a value independently.
     */
    public static final int orders_history_details_label_dropoff = com.gartara.driver.R.string.orders_history_details_label_dropoff;
    public static final int orders_history_details_label_pickup = com.gartara.driver.R.string.orders_history_details_label_pickup;
    public static final int orders_history_details_label_tripTime = com.gartara.driver.R.string.orders_history_details_label_tripTime;
    /**
     * The passenger cancellation processing-fee entry is separate from the generic cancelled entry
     * above.
     */
    public static final int orders_history_details_passenger_cancelled_processingFee = com.gartara.driver.R.string.orders_history_details_passenger_cancelled_processingFee;
    public static final int orders_history_details_text_dropoff = com.gartara.driver.R.string.orders_history_details_text_dropoff;
    public static final int orders_history_details_text_pickup = com.gartara.driver.R.string.orders_history_details_text_pickup;
    public static final int orders_history_details_tripTime = com.gartara.driver.R.string.orders_history_details_tripTime;
    /**
     * Each receipt row has its own entry: discount, earnings, payment, ride-only cost and ride
     * type.
     */
    public static final int receipt_discount = com.gartara.driver.R.string.receipt_discount;
    public static final int receipt_earnings = com.gartara.driver.R.string.receipt_earnings;
    public static final int receipt_payment = com.gartara.driver.R.string.receipt_payment;
    public static final int receipt_ride_only_cost = com.gartara.driver.R.string.receipt_ride_only_cost;
    public static final int receipt_ride_type = com.gartara.driver.R.string.receipt_ride_type;
    public static final int rideRequestScreen_rideOptions_fare_validUpTo = com.gartara.driver.R.string.rideRequestScreen_rideOptions_fare_validUpTo;
    public static final int sendOrder_package_details = com.gartara.driver.R.string.sendOrder_package_details;
    /**
     * from, origin and to are three separate send order entries, so from and origin can hold
     * different text.
     */
    public static final int send_order_details_from = com.gartara.driver.R.string.send_order_details_from;
    public static final int send_order_details_origin = com.gartara.driver.R.string.send_order_details_origin;
    public static final int send_order_details_to = com.gartara.driver.R.string.send_order_details_to;
}
