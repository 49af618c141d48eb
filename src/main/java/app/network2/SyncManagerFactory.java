package app.network2;

import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for TokenAuthenticator, which receives its three dependencies as providers instead of
 * resolved instances.
 */
public final class SyncManagerFactory implements Factory<TokenAuthenticator> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<RefreshTokenUseCase> managerProvider;
    private final Provider<LogoutUseCase> repositoryProvider;

    public SyncManagerFactory(Provider<AuthRepository> contextProvider,
                              Provider<RefreshTokenUseCase> managerProvider,
                              Provider<LogoutUseCase> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TokenAuthenticator get() {
        // Unlike the sibling factories, this does not call get() on the providers. It passes each
        // through dagger.internal.DoubleCheck.lazy, because newInstance takes dagger.Lazy providers.
        return newInstance(dagger.internal.DoubleCheck.lazy(contextProvider), dagger.internal.DoubleCheck.lazy(managerProvider), dagger.internal.DoubleCheck.lazy(repositoryProvider));
    }

    public static SyncManagerFactory create(Provider<AuthRepository> contextProvider,
                                            Provider<RefreshTokenUseCase> managerProvider,
                                            Provider<LogoutUseCase> repositoryProvider) {
        return new SyncManagerFactory(contextProvider, managerProvider, repositoryProvider);
    }

    /**
     * Arguments are positional and must keep TokenAuthenticator's constructor order.
     */
    public static TokenAuthenticator newInstance(dagger.Lazy<AuthRepository> contextProvider, dagger.Lazy<RefreshTokenUseCase> managerProvider, dagger.Lazy<LogoutUseCase> repositoryProvider) {
        return new TokenAuthenticator(contextProvider, managerProvider, repositoryProvider);
    }

}
