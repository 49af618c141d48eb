package app.checkout;

import analytics.CompositeAnalytics;
import auth2.AuthRepository;
import jq.e_2;
import mq.a_2;

public final class RideFactory implements e_2<PasswordRefreshUseCase> {

    private final a_2<AuthRepository> contextProvider;
    private final a_2<CompositeAnalytics> preferencesProvider;

    public RideFactory(a_2<AuthRepository> contextProvider,
                       a_2<CompositeAnalytics> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PasswordRefreshUseCase get() {
        // Both providers are resolved on every call, so each PasswordRefreshUseCase gets their
        // values as of that moment.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }

    public static RideFactory create(a_2<AuthRepository> contextProvider,
                                     a_2<CompositeAnalytics> preferencesProvider) {
        return new RideFactory(contextProvider, preferencesProvider);
    }

    /**
     * Positional: AuthRepository first, then CompositeAnalytics, following the constructor.
     */
    public static PasswordRefreshUseCase newInstance(AuthRepository context, CompositeAnalytics preferences) {
        return new PasswordRefreshUseCase(context, preferences);
    }

}
