package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import vehicletype.SetSupportedVehicleTypeUseCase;

/**
 * Factory for LoginUseCase. The field names do not reflect their types, so the type and position
 * decide each dependency.
 */
public final class ReceiptFactory implements Factory<LoginUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;
    private final Provider<SetSupportedVehicleTypeUseCase> gatewayProvider;

    public ReceiptFactory(Provider<AuthRepository> contextProvider,
                          Provider<CompositeAnalytics> preferencesProvider,
                          Provider<SetSupportedVehicleTypeUseCase> gatewayProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public LoginUseCase get() {
        // All three dependencies are fetched left to right before construction. Each call creates
        // a new LoginUseCase, and a throwing provider prevents creation.
        return newInstance(contextProvider.get(), preferencesProvider.get(), gatewayProvider.get());
    }

    public static ReceiptFactory create(Provider<AuthRepository> contextProvider,
                                        Provider<CompositeAnalytics> preferencesProvider,
                                        Provider<SetSupportedVehicleTypeUseCase> gatewayProvider) {
        return new ReceiptFactory(contextProvider, preferencesProvider, gatewayProvider);
    }

    /**
     * Order is AuthRepository, CompositeAnalytics, SetSupportedVehicleTypeUseCase, following the
     * constructor.
     */
    public static LoginUseCase newInstance(AuthRepository context, CompositeAnalytics preferences, SetSupportedVehicleTypeUseCase gateway) {
        return new LoginUseCase(context, preferences, gateway);
    }

}
