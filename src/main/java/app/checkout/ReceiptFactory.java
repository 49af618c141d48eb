/*
 * Produces LoginUseCase objects by wiring an auth repository, composite analytics and
 * SetSupportedVehicleTypeUseCase into the constructor. create and the public constructor only keep
 * the three providers, and nothing is resolved until get. get fetches each dependency once per
 * call and delegates to newInstance. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import vehicletype.SetSupportedVehicleTypeUseCase;

public final class ReceiptFactory implements Factory<LoginUseCase> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;
    private final Provider<SetSupportedVehicleTypeUseCase> setSupportedVehicleTypeUseCaseProvider;

    public ReceiptFactory(Provider<AuthRepository> authRepositoryProvider,
                          Provider<CompositeAnalytics> compositeAnalyticsProvider,
                          Provider<SetSupportedVehicleTypeUseCase> setSupportedVehicleTypeUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
        this.setSupportedVehicleTypeUseCaseProvider = setSupportedVehicleTypeUseCaseProvider;
    }

    @Override
    public LoginUseCase get() {
        // Each get call returns a new LoginUseCase. A caller that wants one shared instance has to
        // keep the result itself.
        return newInstance(authRepositoryProvider.get(), compositeAnalyticsProvider.get(), setSupportedVehicleTypeUseCaseProvider.get());
    }

    public static ReceiptFactory create(Provider<AuthRepository> authRepositoryProvider,
                                        Provider<CompositeAnalytics> compositeAnalyticsProvider,
                                        Provider<SetSupportedVehicleTypeUseCase> setSupportedVehicleTypeUseCaseProvider) {
        return new ReceiptFactory(authRepositoryProvider, compositeAnalyticsProvider, setSupportedVehicleTypeUseCaseProvider);
    }

    /**
     * The parameter order differs from the use case built in OrderFactory: analytics comes second,
     * and there is no user repository.
     */
    public static LoginUseCase newInstance(AuthRepository authRepository, CompositeAnalytics compositeAnalytics, SetSupportedVehicleTypeUseCase setSupportedVehicleTypeUseCase) {
        return new LoginUseCase(authRepository, compositeAnalytics, setSupportedVehicleTypeUseCase);
    }

}
