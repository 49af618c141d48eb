/*
 * Builds a UserRepositoryImpl from four collaborators. The constructor and create only store their
 * providers; each get() resolves all four and passes them in constructor order to newInstance,
 * which returns a new instance every time.
 */
package app.user.data;

import app.auth.AuthRepository;
import app.user2.AccountRepository;
import app.user2.CustomerCache;
import app.user2.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripFactory implements Factory<UserRepositoryImpl> {
    /**
     * Field names do not follow their types: tripApiProvider supplies the AccountRepository,
     * stateProvider the UserRepository, repositoryProvider the CustomerCache and configProvider
     * the AuthRepository. Wiring goes by position and type, not by name.
     */
    private final Provider<AccountRepository> tripApiProvider;

    private final Provider<UserRepository> stateProvider;

    private final Provider<CustomerCache> repositoryProvider;

    private final Provider<AuthRepository> configProvider;

    public TripFactory(Provider<AccountRepository> tripApiProvider,
            Provider<UserRepository> stateProvider,
            Provider<CustomerCache> repositoryProvider, Provider<AuthRepository> configProvider) {
        this.tripApiProvider = tripApiProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public UserRepositoryImpl get() {
        // Providers are resolved left to right, so if one throws, only the providers before it
        // have been called.
        return newInstance(tripApiProvider.get(), stateProvider.get(), repositoryProvider.get(), configProvider.get());
    }

    public static TripFactory create(Provider<AccountRepository> tripApiProvider,
            Provider<UserRepository> stateProvider,
            Provider<CustomerCache> repositoryProvider, Provider<AuthRepository> configProvider) {
        return new TripFactory(tripApiProvider, stateProvider, repositoryProvider, configProvider);
    }

    public static UserRepositoryImpl newInstance(AccountRepository tripApi,
            UserRepository state, CustomerCache repository, AuthRepository config) {
        return new UserRepositoryImpl(tripApi, state, repository, config);
    }
}
