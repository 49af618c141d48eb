package app.domain;

import analytics.CompositeAnalytics;

import user.repository.UserRepository;

/**
 * Each get() returns a new ChangePinUseCase built from the two providers' current values.
 */
public final class TransferServiceFactory implements jq.e_2<ChangePinUseCase> {
    private final mq.a_2<UserRepository> accountProvider;

    private final mq.a_2<CompositeAnalytics> transferProvider;
  

    public TransferServiceFactory(mq.a_2<UserRepository> accountProvider, mq.a_2<CompositeAnalytics> transferProvider) {
        this.accountProvider = accountProvider;
        this.transferProvider = transferProvider;
    }

    public static TransferServiceFactory create(mq.a_2<UserRepository> accountProvider, mq.a_2<CompositeAnalytics> transferProvider) {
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
