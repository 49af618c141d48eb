/*
 * Produces PasswordRefreshUseCase objects from two providers, one for an auth repository and one
 * for composite analytics. get resolves both providers on every call and passes them to
 * newInstance, which only invokes the constructor, so every call gives a new use case. create is
 * the static way to obtain a factory.
 */
package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideFactory implements Factory<PasswordRefreshUseCase> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;

    public RideFactory(Provider<AuthRepository> authRepositoryProvider,
                       Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
    }

    @Override
    public PasswordRefreshUseCase get() {
        // The auth repository is fetched before analytics, matching the constructor's parameter
        // order.
        return newInstance(authRepositoryProvider.get(), compositeAnalyticsProvider.get());
    }

    public static RideFactory create(Provider<AuthRepository> authRepositoryProvider,
                                     Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        return new RideFactory(authRepositoryProvider, compositeAnalyticsProvider);
    }

    public static PasswordRefreshUseCase newInstance(AuthRepository authRepository, CompositeAnalytics compositeAnalytics) {
        return new PasswordRefreshUseCase(authRepository, compositeAnalytics);
    }

}
