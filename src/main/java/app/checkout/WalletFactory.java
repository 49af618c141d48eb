package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<RefreshTokenUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;

    public WalletFactory(Provider<AuthRepository> contextProvider,
                         Provider<CompositeAnalytics> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call resolves both providers and builds a new RefreshTokenUseCase. Nothing is cached in
     * this factory.
     */
    @Override
    public RefreshTokenUseCase get() {
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }

    public static WalletFactory create(Provider<AuthRepository> contextProvider,
                                       Provider<CompositeAnalytics> preferencesProvider) {
        return new WalletFactory(contextProvider, preferencesProvider);
    }

    /**
     * Positional: AuthRepository first, then CompositeAnalytics, matching the constructor.
     */
    public static RefreshTokenUseCase newInstance(AuthRepository context, CompositeAnalytics preferences) {
        return new RefreshTokenUseCase(context, preferences);
    }

}
