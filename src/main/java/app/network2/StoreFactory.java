/*
 * Supplies StatusCodeFixInterceptor objects. The factory has no dependencies, so one shared
 * factory from instance() serves every caller, while each get call builds a new interceptor.
 */
package app.network2;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<StatusCodeFixInterceptor> {

    public static StoreFactory instance() {
        return Holder.instance;
    }

    @Override
    public StatusCodeFixInterceptor get() {
        return newInstance();
    }

    public static StatusCodeFixInterceptor newInstance() {
        return new StatusCodeFixInterceptor();
    }

    private static final class Holder {
        private static final StoreFactory instance = new StoreFactory();
    }

}
