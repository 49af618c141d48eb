/*
 * Integer ids for data-binding variables; the ten values are all distinct and not in ascending
 * order, so each must be looked up by name.
 */
package app.di6;

/**
 * Data-binding variable ids, numbered as in com.gartara.app.DataBinderMapperImpl.
 */
public final class BR2 {
    public static final int _all = 0;
    public static final int amountModel = 100;
    public static final int enabled = 107;
    public static final int inputText = 113;
    public static final int item = 114;
    public static final int navigationVisible = 118;
    public static final int pageIndex = 121;
    public static final int title = 91;
    public static final int loading = 62;
    public static final int transaction = 94;
}
