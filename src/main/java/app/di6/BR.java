package app.di6;

/**
 * Data-binding variable ids, numbered as in com.gartara.app.DataBinderMapperImpl.
 */
public final class BR {
    public static final int all = 0;
    public static final int enabled = 107;
}
