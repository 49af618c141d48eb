package sos.usecase;

import app.orders2.OrderRepository;
import app.user.GetCurrentUserUseCase;
import jq.e_2;
import mq.a_2;

/**
 * Every get() returns a new SendSosUseCase built from the order repository and the current-user
 * use case.
 */
public final class WalletFactory implements e_2<SendSosUseCase> {
    private final a_2<OrderRepository> sessionProvider;

    private final a_2<GetCurrentUserUseCase> authProvider;

    public WalletFactory(a_2<OrderRepository> sessionProvider,
            a_2<GetCurrentUserUseCase> authProvider) {
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public SendSosUseCase get() {
        // Both providers are resolved on each call, in constructor order.
        return newInstance(sessionProvider.get(), authProvider.get());
    }

    public static WalletFactory create(a_2<OrderRepository> sessionProvider,
            a_2<GetCurrentUserUseCase> authProvider) {
        return new WalletFactory(sessionProvider, authProvider);
    }

    public static SendSosUseCase newInstance(OrderRepository session,
            GetCurrentUserUseCase auth) {
        return new SendSosUseCase(session, auth);
    }
}
