/*
 * Produces VerifyOtpUseCase objects from an auth repository, a user repository and composite
 * analytics. The constructor or create stores the three providers. get resolves them once per call
 * and then delegates to newInstance, so each request yields a new use case wired to whatever the
 * providers return at that moment.
 */
package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.repository.UserRepository;

/**
 * Factory for VerifyOtpUseCase.
 */
public final class PaymentFactory implements Factory<VerifyOtpUseCase> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;

    public PaymentFactory(Provider<AuthRepository> authRepositoryProvider,
                          Provider<UserRepository> userRepositoryProvider,
                          Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
    }

    @Override
    public VerifyOtpUseCase get() {
        // Providers are resolved left to right, so the auth repository is fetched before the user
        // repository and analytics. If one provider throws, the later ones are never asked and no
        // use case is built.
        return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), compositeAnalyticsProvider.get());
    }

    public static PaymentFactory create(Provider<AuthRepository> authRepositoryProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<CompositeAnalytics> compositeAnalyticsProvider) {
        return new PaymentFactory(authRepositoryProvider, userRepositoryProvider, compositeAnalyticsProvider);
    }

    public static VerifyOtpUseCase newInstance(AuthRepository authRepository, UserRepository userRepository, CompositeAnalytics compositeAnalytics) {
        return new VerifyOtpUseCase(authRepository, userRepository, compositeAnalytics);
    }

}
