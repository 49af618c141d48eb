/*
 * Builds a ChangePinUseCase for Dagger from a user repository and a composite analytics object,
 * each taken from its own javax.inject.Provider. The constructor and create only store the two
 * providers. get() pulls one value from each and hands them to newInstance, so every call yields a
 * new use case.
 */
package app.domain;

import analytics.CompositeAnalytics;

import user.repository.UserRepository;

public final class TransferServiceFactory implements dagger.internal.Factory<ChangePinUseCase> {
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<CompositeAnalytics> compositeAnalyticsProvider;
  

    public TransferServiceFactory(javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
    }

    public static TransferServiceFactory create(javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        return new TransferServiceFactory(userRepositoryProvider, compositeAnalyticsProvider);
    }

    /**
     * Builds the use case from values already in hand, with no provider involved; get() also goes
     * through this method.
     */
    public static ChangePinUseCase newInstance(UserRepository repository, CompositeAnalytics analyticsService) {
        return new ChangePinUseCase(repository, analyticsService);
    }

    /**
     * userRepositoryProvider supplies the repository and compositeAnalyticsProvider the analytics, in that argument
     * order.
     */
    @Override
    public ChangePinUseCase get() {
        return newInstance(userRepositoryProvider.get(), compositeAnalyticsProvider.get());
    }   
}
