package app.user.data;

import app.auth.AuthRepository;
import app.user2.AccountRepository;
import app.user2.CustomerCache;
import app.user2.UserRepository;
import jq.e_2;
import mq.a_2;

/**
 * Each get() resolves all four providers and returns a new UserRepositoryImpl.
 */
public final class TripFactory implements e_2<UserRepositoryImpl> {
    private final a_2<AccountRepository> tripApiProvider;

    private final a_2<UserRepository> stateProvider;

    private final a_2<CustomerCache> repositoryProvider;

    private final a_2<AuthRepository> configProvider;

    public TripFactory(a_2<AccountRepository> tripApiProvider,
            a_2<UserRepository> stateProvider,
            a_2<CustomerCache> repositoryProvider, a_2<AuthRepository> configProvider) {
        this.tripApiProvider = tripApiProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public UserRepositoryImpl get() {
        // Order is account repository, user repository, customer cache, auth repository, matching
        // newInstance and the UserRepositoryImpl constructor.
        return newInstance(tripApiProvider.get(), stateProvider.get(), repositoryProvider.get(), configProvider.get());
    }

    public static TripFactory create(a_2<AccountRepository> tripApiProvider,
            a_2<UserRepository> stateProvider,
            a_2<CustomerCache> repositoryProvider, a_2<AuthRepository> configProvider) {
        return new TripFactory(tripApiProvider, stateProvider, repositoryProvider, configProvider);
    }

    public static UserRepositoryImpl newInstance(AccountRepository tripApi,
            UserRepository state, CustomerCache repository, AuthRepository config) {
        return new UserRepositoryImpl(tripApi, state, repository, config);
    }
}
