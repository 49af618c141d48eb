/*
 * Builds a GetCityForLocationUseCase from an OrderRepository, a ConfigurationRepository2, a
 * LocationUseCase and an ObserveRealTimeStatusUseCase. The constructor and create only store the
 * four providers. Each get() resolves all four and passes them to newInstance, which constructs a
 * new use case every time.
 */
package sos.usecase;

import app.configuration2.ConfigurationRepository2;
import app.orders2.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import usecase.LocationUseCase;
import realtimestatus.ObserveRealTimeStatusUseCase;

/**
 * Despite its name, this factory produces GetCityForLocationUseCase instances; what it builds is
 * fixed by the Factory type argument.
 */
public final class PaymentFactory implements Factory<GetCityForLocationUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<ConfigurationRepository2> configurationRepository2Provider;

    private final Provider<LocationUseCase> locationUseCaseProvider;

    private final Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider;

    public PaymentFactory(Provider<OrderRepository> orderRepositoryProvider,
            Provider<ConfigurationRepository2> configurationRepository2Provider,
            Provider<LocationUseCase> locationUseCaseProvider,
            Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.configurationRepository2Provider = configurationRepository2Provider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.observeRealTimeStatusUseCaseProvider = observeRealTimeStatusUseCaseProvider;
    }

    @Override
    public GetCityForLocationUseCase get() {
        // Arguments are evaluated left to right. If one provider throws, the providers before it
        // have already been called and those after it have not.
        return newInstance(orderRepositoryProvider.get(), configurationRepository2Provider.get(), locationUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get());
    }

    public static PaymentFactory create(Provider<OrderRepository> orderRepositoryProvider,
            Provider<ConfigurationRepository2> configurationRepository2Provider,
            Provider<LocationUseCase> locationUseCaseProvider,
            Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider) {
        return new PaymentFactory(orderRepositoryProvider, configurationRepository2Provider, locationUseCaseProvider, observeRealTimeStatusUseCaseProvider);
    }

    /**
     * The four parameter types are distinct, so passing them in the wrong order is a compile error
     * rather than a silent miswiring.
     */
    public static GetCityForLocationUseCase newInstance(OrderRepository orderRepository,
            ConfigurationRepository2 configurationRepository2, LocationUseCase locationUseCase,
            ObserveRealTimeStatusUseCase observeRealTimeStatusUseCase) {
        return new GetCityForLocationUseCase(orderRepository, configurationRepository2, locationUseCase, observeRealTimeStatusUseCase);
    }
}
