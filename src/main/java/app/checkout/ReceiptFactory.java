package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import jq.e_2;
import mq.a_2;
import vehicletype.SetSupportedVehicleTypeUseCase;

/**
 * Factory for LoginUseCase. The field names do not reflect their types, so the type and position
 * decide each dependency.
 */
public final class ReceiptFactory implements e_2<LoginUseCase> {

    private final a_2<AuthRepository> contextProvider;
    private final a_2<CompositeAnalytics> preferencesProvider;
    private final a_2<SetSupportedVehicleTypeUseCase> gatewayProvider;

    public ReceiptFactory(a_2<AuthRepository> contextProvider,
                          a_2<CompositeAnalytics> preferencesProvider,
                          a_2<SetSupportedVehicleTypeUseCase> gatewayProvider) {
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

    public static ReceiptFactory create(a_2<AuthRepository> contextProvider,
                                        a_2<CompositeAnalytics> preferencesProvider,
                                        a_2<SetSupportedVehicleTypeUseCase> gatewayProvider) {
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
