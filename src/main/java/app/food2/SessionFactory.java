/*
 * Dagger factory that hands out a new FoodOrderCache on every get(). create() always returns one
 * shared factory, kept in a holder class that is loaded on first use.
 */
package app.food2;

public final class SessionFactory implements dagger.internal.Factory<FoodOrderCache> {

    public static SessionFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FoodOrderCache newInstance() {
        return new FoodOrderCache();
    }

    @Override
    public FoodOrderCache get() {
        return newInstance();
    }

    private static final class InstanceHolder {

        private static final SessionFactory INSTANCE = new SessionFactory();
    }
}
