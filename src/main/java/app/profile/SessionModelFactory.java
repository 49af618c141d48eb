/*
 * Supplies RealTimeStatusStore objects with no dependencies. instance() returns one factory,
 * created lazily by the holder class, and each get or newInstance call builds a separate store.
 */
package app.profile;

import dagger.internal.Factory;

public final class SessionModelFactory implements Factory<RealTimeStatusStore> {

    public static SessionModelFactory instance() {
        return Holder.instance;
    }

    @Override
    public RealTimeStatusStore get() {
        return newInstance();
    }

    public static RealTimeStatusStore newInstance() {
        return new RealTimeStatusStore();
    }

    private static final class Holder {
        private static final SessionModelFactory instance = new SessionModelFactory();
    }

}
