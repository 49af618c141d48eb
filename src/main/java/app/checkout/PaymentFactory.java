package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import jq.e_2;
import mq.a_2;
import user.repository.UserRepository;

/**
 * Factory for VerifyOtpUseCase. Field names do not match their types, so keep the types and
 * positions aligned when editing.
 */
public final class PaymentFactory implements e_2<VerifyOtpUseCase> {

    private final a_2<AuthRepository> contextProvider;
    private final a_2<UserRepository> dispatcherProvider;
    private final a_2<CompositeAnalytics> preferencesProvider;

    public PaymentFactory(a_2<AuthRepository> contextProvider,
                          a_2<UserRepository> dispatcherProvider,
                          a_2<CompositeAnalytics> preferencesProvider) {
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

    public static PaymentFactory create(a_2<AuthRepository> contextProvider,
                                        a_2<UserRepository> dispatcherProvider,
                                        a_2<CompositeAnalytics> preferencesProvider) {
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
