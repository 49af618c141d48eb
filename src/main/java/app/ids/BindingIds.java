/*
 * Gathers layout resource ids from the app's R.layout under one class, so callers can name those
 * layouts through BindingIds. Each field holds the value of one R.layout field.
 */
package app.ids;

/**
 * Android resource identifiers.
 */
public final class BindingIds {

    /**
     * The first seven constants keep the name of the layout they hold.
     */
    public static final int boda_balance_view = com.gartara.driver.R.layout.boda_balance_view;
    public static final int boda_phone_number_edit_text = com.gartara.driver.R.layout.boda_phone_number_edit_text;
    public static final int fragment_balance_info_dialog = com.gartara.driver.R.layout.fragment_balance_info_dialog;
    public static final int gartara_slider_view = com.gartara.driver.R.layout.gartara_slider_view;
    public static final int item_network_state = com.gartara.driver.R.layout.item_network_state;
    public static final int paginated_boda_recyclerview = com.gartara.driver.R.layout.paginated_boda_recyclerview;
    public static final int paginated_nested_recycler_view = com.gartara.driver.R.layout.paginated_nested_recycler_view;
    /**
     * From here to footer the constant name differs from the layout name: fullError holds
     * item_info, detailedError item_action, itemPlaceholder shimmer_dandelion. Pointing a constant
     * at another layout means changing only its right side.
     */
    public static final int fullError = com.gartara.driver.R.layout.item_info;
    public static final int detailedError = com.gartara.driver.R.layout.item_action;
    public static final int empty = com.gartara.driver.R.layout.item_empty;
    public static final int header = com.gartara.driver.R.layout.item_header;
    public static final int itemPlaceholder = com.gartara.driver.R.layout.shimmer_dandelion;
    public static final int headerPlaceholder = com.gartara.driver.R.layout.shimmer_header;
    public static final int footer = com.gartara.driver.R.layout.item_footer;
}
