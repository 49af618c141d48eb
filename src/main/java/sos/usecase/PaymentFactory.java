package sos.usecase;

import app.configuration2.ConfigurationRepository2;
import app.orders2.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import usecase.LocationUseCase;
import realtimestatus.ObserveRealTimeStatusUseCase;

/**
 * Each get() resolves all four providers and builds a new GetCityForLocationUseCase.
 */
public final class PaymentFactory implements Factory<GetCityForLocationUseCase> {
    private final Provider<OrderRepository> sessionProvider;

    private final Provider<ConfigurationRepository2> accountProvider;

    private final Provider<LocationUseCase> mapperProvider;

    private final Provider<ObserveRealTimeStatusUseCase> networkProvider;

    public PaymentFactory(Provider<OrderRepository> sessionProvider,
            Provider<ConfigurationRepository2> accountProvider,
            Provider<LocationUseCase> mapperProvider,
            Provider<ObserveRealTimeStatusUseCase> networkProvider) {
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.mapperProvider = mapperProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public GetCityForLocationUseCase get() {
        // Order is order repository, configuration, location, real-time status; newInstance and
        // the GetCityForLocationUseCase constructor take the same order.
        return newInstance(sessionProvider.get(), accountProvider.get(), mapperProvider.get(), networkProvider.get());
    }

    public static PaymentFactory create(Provider<OrderRepository> sessionProvider,
            Provider<ConfigurationRepository2> accountProvider,
            Provider<LocationUseCase> mapperProvider,
            Provider<ObserveRealTimeStatusUseCase> networkProvider) {
        return new PaymentFactory(sessionProvider, accountProvider, mapperProvider, networkProvider);
    }

    public static GetCityForLocationUseCase newInstance(OrderRepository session,
            ConfigurationRepository2 account, LocationUseCase mapper,
            ObserveRealTimeStatusUseCase network) {
        return new GetCityForLocationUseCase(session, account, mapper, network);
    }
}
