package sos.usecase;

import app.orders2.OrderRepository;
import app.user.GetCurrentUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() returns a new SendSosUseCase built from the order repository and the current-user
 * use case.
 */
public final class WalletFactory implements Factory<SendSosUseCase> {
    private final Provider<OrderRepository> sessionProvider;

    private final Provider<GetCurrentUserUseCase> authProvider;

    public WalletFactory(Provider<OrderRepository> sessionProvider,
            Provider<GetCurrentUserUseCase> authProvider) {
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public SendSosUseCase get() {
        // Both providers are resolved on each call, in constructor order.
        return newInstance(sessionProvider.get(), authProvider.get());
    }

    public static WalletFactory create(Provider<OrderRepository> sessionProvider,
            Provider<GetCurrentUserUseCase> authProvider) {
        return new WalletFactory(sessionProvider, authProvider);
    }

    public static SendSosUseCase newInstance(OrderRepository session,
            GetCurrentUserUseCase auth) {
        return new SendSosUseCase(session, auth);
    }
}
