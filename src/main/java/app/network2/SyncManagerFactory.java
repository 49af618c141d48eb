/*
 * Builds TokenAuthenticator objects. The authenticator receives the auth repository, the token
 * refresh use case and the logout use case as dagger.Lazy handles rather than ready objects. The
 * factory stores three providers, and get wraps each one lazily. As a result, building the
 * authenticator resolves nothing, and each dependency is created the first time the authenticator
 * asks for it.
 */
package app.network2;

import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import auth2.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<TokenAuthenticator> {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    public SyncManagerFactory(Provider<AuthRepository> authRepositoryProvider,
                              Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                              Provider<LogoutUseCase> logoutUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
    }

    /**
     * Each call creates three new Lazy wrappers, so two authenticators from this factory do not
     * share memoized values. Within one wrapper, every get after the first returns the same
     * object.
     */
    @Override
    public TokenAuthenticator get() {
        // Unlike the sibling factories, this does not call get() on the providers. It passes each
        // through dagger.internal.DoubleCheck.lazy, because newInstance takes dagger.Lazy providers.
        return newInstance(dagger.internal.DoubleCheck.lazy(authRepositoryProvider), dagger.internal.DoubleCheck.lazy(refreshTokenUseCaseProvider), dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    }

    public static SyncManagerFactory create(Provider<AuthRepository> authRepositoryProvider,
                                            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                            Provider<LogoutUseCase> logoutUseCaseProvider) {
        return new SyncManagerFactory(authRepositoryProvider, refreshTokenUseCaseProvider, logoutUseCaseProvider);
    }

    /**
     * Because this method takes lazy handles, a direct caller must supply its own dagger.Lazy
     * values, for instance by wrapping providers the way get does.
     */
    public static TokenAuthenticator newInstance(dagger.Lazy<AuthRepository> authRepositoryProvider, dagger.Lazy<RefreshTokenUseCase> refreshTokenUseCaseProvider, dagger.Lazy<LogoutUseCase> logoutUseCaseProvider) {
        return new TokenAuthenticator(authRepositoryProvider, refreshTokenUseCaseProvider, logoutUseCaseProvider);
    }

}
