/*
 * Dagger factory for SendServiceUseCase. Each get() builds a new use case around the
 * ServiceRepositoryProvider that the session provider returns at that moment, while newInstance
 * lets callers build one directly from an instance they already hold.
 */
package app.ridestatus2;

import servicelogging.ServiceRepositoryProvider;

public final class RideCancelFactory implements dagger.internal.Factory<SendServiceUseCase> {

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    public RideCancelFactory(javax.inject.Provider<ServiceRepositoryProvider> session) {
        this.session = session;
    }

    public static RideCancelFactory create(javax.inject.Provider<ServiceRepositoryProvider> session) {
        return new RideCancelFactory(session);
    }

    public static SendServiceUseCase newInstance(ServiceRepositoryProvider serviceRepositoryProvider) {
        return new SendServiceUseCase(serviceRepositoryProvider);
    }

    @Override
    public SendServiceUseCase get() {
        return newInstance(session.get());
    }
}
