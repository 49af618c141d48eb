/*
 * Dagger factory for ServiceTypesRefresher. A single session provider supplies the
 * ServiceRepositoryProvider, which get() resolves on each call and passes to newInstance, so every
 * call yields a new refresher. Whether refreshers share the repository provider depends on how it
 * is scoped.
 */
package app.ridestatus2;

import servicelogging.ServiceRepositoryProvider;

public final class RideStateFactory implements dagger.internal.Factory<ServiceTypesRefresher> {

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    public RideStateFactory(javax.inject.Provider<ServiceRepositoryProvider> session) {
        this.session = session;
    }

    public static RideStateFactory create(javax.inject.Provider<ServiceRepositoryProvider> session) {
        return new RideStateFactory(session);
    }

    public static ServiceTypesRefresher newInstance(ServiceRepositoryProvider serviceRepositoryProvider) {
        return new ServiceTypesRefresher(serviceRepositoryProvider);
    }

    @Override
    public ServiceTypesRefresher get() {
        return newInstance(session.get());
    }
}
