/*
 * Builds LoginWithVehicleTypeUseCase objects from four injected dependencies. create and the
 * constructor only store four providers. get resolves them in a fixed order and passes them by
 * position to newInstance, which does nothing but call the constructor. The order is auth
 * repository, user repository, analytics, then the supported-vehicle-type use case. No instance is
 * cached, so repeated get calls construct separate use cases, although the providers may still
 * return shared dependencies.
 */
package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.repository.UserRepository;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class OrderFactory implements Factory<LoginWithVehicleTypeUseCase> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;
    private final Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

    public OrderFactory(Provider<AuthRepository> authRepositoryProvider,
                        Provider<UserRepository> userRepositoryProvider,
                        Provider<CompositeAnalytics> compositeAnalyticsProvider,
                        Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
        this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
    }

    @Override
    public LoginWithVehicleTypeUseCase get() {
        // Arguments are evaluated left to right and passed by position, so this order must match
        // both newInstance and the use case constructor.
        return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), compositeAnalyticsProvider.get(), getSupportedVehicleTypeUseCaseProvider.get());
    }

    public static OrderFactory create(Provider<AuthRepository> authRepositoryProvider,
                                      Provider<UserRepository> userRepositoryProvider,
                                      Provider<CompositeAnalytics> compositeAnalyticsProvider,
                                      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider) {
        return new OrderFactory(authRepositoryProvider, userRepositoryProvider, compositeAnalyticsProvider, getSupportedVehicleTypeUseCaseProvider);
    }

    /**
     * Static entry point that bypasses the providers, for callers that already hold all four
     * dependencies.
     */
    public static LoginWithVehicleTypeUseCase newInstance(AuthRepository authRepository, UserRepository userRepository, CompositeAnalytics compositeAnalytics, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase) {
        return new LoginWithVehicleTypeUseCase(authRepository, userRepository, compositeAnalytics, getSupportedVehicleTypeUseCase);
    }

}
