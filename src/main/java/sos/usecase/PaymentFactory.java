package sos.usecase;

import app.configuration2.ConfigurationRepository2;
import app.orders2.OrderRepository;
import jq.e_2;
import mq.a_2;
import usecase.LocationUseCase;
import realtimestatus.ObserveRealTimeStatusUseCase;

/**
 * Each get() resolves all four providers and builds a new GetCityForLocationUseCase.
 */
public final class PaymentFactory implements e_2<GetCityForLocationUseCase> {
    private final a_2<OrderRepository> sessionProvider;

    private final a_2<ConfigurationRepository2> accountProvider;

    private final a_2<LocationUseCase> mapperProvider;

    private final a_2<ObserveRealTimeStatusUseCase> networkProvider;

    public PaymentFactory(a_2<OrderRepository> sessionProvider,
            a_2<ConfigurationRepository2> accountProvider,
            a_2<LocationUseCase> mapperProvider,
            a_2<ObserveRealTimeStatusUseCase> networkProvider) {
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

    public static PaymentFactory create(a_2<OrderRepository> sessionProvider,
            a_2<ConfigurationRepository2> accountProvider,
            a_2<LocationUseCase> mapperProvider,
            a_2<ObserveRealTimeStatusUseCase> networkProvider) {
        return new PaymentFactory(sessionProvider, accountProvider, mapperProvider, networkProvider);
    }

    public static GetCityForLocationUseCase newInstance(OrderRepository session,
            ConfigurationRepository2 account, LocationUseCase mapper,
            ObserveRealTimeStatusUseCase network) {
        return new GetCityForLocationUseCase(session, account, mapper, network);
    }
}
