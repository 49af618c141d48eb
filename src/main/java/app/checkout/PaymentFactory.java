package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.repository.UserRepository;

/**
 * Factory for VerifyOtpUseCase. Field names do not match their types, so keep the types and
 * positions aligned when editing.
 */
public final class PaymentFactory implements Factory<VerifyOtpUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<UserRepository> dispatcherProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;

    public PaymentFactory(Provider<AuthRepository> contextProvider,
                          Provider<UserRepository> dispatcherProvider,
                          Provider<CompositeAnalytics> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public VerifyOtpUseCase get() {
        // Resolves the three providers left to right and builds a new use case per call. If a
        // provider throws, nothing is constructed.
        return newInstance(contextProvider.get(), dispatcherProvider.get(), preferencesProvider.get());
    }

    public static PaymentFactory create(Provider<AuthRepository> contextProvider,
                                        Provider<UserRepository> dispatcherProvider,
                                        Provider<CompositeAnalytics> preferencesProvider) {
        return new PaymentFactory(contextProvider, dispatcherProvider, preferencesProvider);
    }

    /**
     * Order is AuthRepository, UserRepository, CompositeAnalytics, matching VerifyOtpUseCase's
     * constructor.
     */
    public static VerifyOtpUseCase newInstance(AuthRepository context, UserRepository dispatcher, CompositeAnalytics preferences) {
        return new VerifyOtpUseCase(context, dispatcher, preferences);
    }

}
