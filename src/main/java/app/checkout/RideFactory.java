package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideFactory implements Factory<PasswordRefreshUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;

    public RideFactory(Provider<AuthRepository> contextProvider,
                       Provider<CompositeAnalytics> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PasswordRefreshUseCase get() {
        // Both providers are resolved on every call, so each PasswordRefreshUseCase gets their
        // values as of that moment.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }

    public static RideFactory create(Provider<AuthRepository> contextProvider,
                                     Provider<CompositeAnalytics> preferencesProvider) {
        return new RideFactory(contextProvider, preferencesProvider);
    }

    /**
     * Positional: AuthRepository first, then CompositeAnalytics, following the constructor.
     */
    public static PasswordRefreshUseCase newInstance(AuthRepository context, CompositeAnalytics preferences) {
        return new PasswordRefreshUseCase(context, preferences);
    }

}
