/*
 * Dagger factory for ServiceTypesObserver, holding one provider of ServiceRepositoryProvider named
 * session. Every get() resolves that provider and constructs a fresh observer through newInstance,
 * the same path used for direct construction.
 */
package app.ridestatus2;

import servicelogging.ServiceRepositoryProvider;

public final class RideRatingFactory implements dagger.internal.Factory<ServiceTypesObserver> {

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    public RideRatingFactory(javax.inject.Provider<ServiceRepositoryProvider> session) {
        this.session = session;
    }

    public static RideRatingFactory create(javax.inject.Provider<ServiceRepositoryProvider> session) {
        return new RideRatingFactory(session);
    }

    public static ServiceTypesObserver newInstance(ServiceRepositoryProvider serviceRepositoryProvider) {
        return new ServiceTypesObserver(serviceRepositoryProvider);
    }

    @Override
    public ServiceTypesObserver get() {
        return newInstance(session.get());
    }
}
