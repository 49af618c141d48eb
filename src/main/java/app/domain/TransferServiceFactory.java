package app.domain;

import analytics.CompositeAnalytics;

import user.repository.UserRepository;

/**
 * Each get() returns a new ChangePinUseCase built from the two providers' current values.
 */
public final class TransferServiceFactory implements dagger.internal.Factory<ChangePinUseCase> {
    private final javax.inject.Provider<UserRepository> accountProvider;

    private final javax.inject.Provider<CompositeAnalytics> transferProvider;
  

    public TransferServiceFactory(javax.inject.Provider<UserRepository> accountProvider, javax.inject.Provider<CompositeAnalytics> transferProvider) {
        this.accountProvider = accountProvider;
        this.transferProvider = transferProvider;
    }

    public static TransferServiceFactory create(javax.inject.Provider<UserRepository> accountProvider, javax.inject.Provider<CompositeAnalytics> transferProvider) {
        return new TransferServiceFactory(accountProvider, transferProvider);
    }

    public static ChangePinUseCase newInstance(UserRepository repository, CompositeAnalytics analyticsService) {
        return new ChangePinUseCase(repository, analyticsService);
    }

    /**
     * accountProvider supplies the repository and transferProvider the analytics, in that argument
     * order.
     */
    @Override
    public ChangePinUseCase get() {
        return newInstance(accountProvider.get(), transferProvider.get());
    }   
}
