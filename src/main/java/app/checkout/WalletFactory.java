/*
 * Produces RefreshTokenUseCase objects from an auth repository and composite analytics. get
 * fetches both from their providers on each call and passes them to newInstance, which calls the
 * constructor, so every call yields a separate use case. SyncManagerFactory receives this use case
 * through a provider of the same type.
 */
package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<RefreshTokenUseCase> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;

    public WalletFactory(Provider<AuthRepository> authRepositoryProvider,
                         Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
    }

    @Override
    public RefreshTokenUseCase get() {
        // Same two-dependency shape as RideFactory; only the type of use case built differs.
        return newInstance(authRepositoryProvider.get(), compositeAnalyticsProvider.get());
    }

    public static WalletFactory create(Provider<AuthRepository> authRepositoryProvider,
                                       Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        return new WalletFactory(authRepositoryProvider, compositeAnalyticsProvider);
    }

    public static RefreshTokenUseCase newInstance(AuthRepository authRepository, CompositeAnalytics compositeAnalytics) {
        return new RefreshTokenUseCase(authRepository, compositeAnalytics);
    }

}
