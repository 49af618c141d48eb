package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.repository.UserRepository;
import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Factory for LoginWithVehicleTypeUseCase. The field names do not describe their types, so only
 * the type and position decide which dependency each one is.
 */
public final class OrderFactory implements Factory<LoginWithVehicleTypeUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<UserRepository> dispatcherProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;
    private final Provider<GetSupportedVehicleTypeUseCase> clockProvider;

    public OrderFactory(Provider<AuthRepository> contextProvider,
                        Provider<UserRepository> dispatcherProvider,
                        Provider<CompositeAnalytics> preferencesProvider,
                        Provider<GetSupportedVehicleTypeUseCase> clockProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public LoginWithVehicleTypeUseCase get() {
        // All four providers are read left to right before construction. A throwing provider means
        // no use case is created, and each call returns a new instance.
        return newInstance(contextProvider.get(), dispatcherProvider.get(), preferencesProvider.get(), clockProvider.get());
    }

    public static OrderFactory create(Provider<AuthRepository> contextProvider,
                                      Provider<UserRepository> dispatcherProvider,
                                      Provider<CompositeAnalytics> preferencesProvider,
                                      Provider<GetSupportedVehicleTypeUseCase> clockProvider) {
        return new OrderFactory(contextProvider, dispatcherProvider, preferencesProvider, clockProvider);
    }

    /**
     * Order must stay AuthRepository, UserRepository, CompositeAnalytics,
     * GetSupportedVehicleTypeUseCase to match the constructor.
     */
    public static LoginWithVehicleTypeUseCase newInstance(AuthRepository context, UserRepository dispatcher, CompositeAnalytics preferences, GetSupportedVehicleTypeUseCase clock) {
        return new LoginWithVehicleTypeUseCase(context, dispatcher, preferences, clock);
    }

}
