package sos.usecase;

import app.orders2.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Single-dependency factory: every get() returns a new GetSavedSosUseCase built on the order
 * repository.
 */
public final class CardFactory implements Factory<GetSavedSosUseCase> {
    private final Provider<OrderRepository> sessionProvider;

    public CardFactory(Provider<OrderRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GetSavedSosUseCase get() {
        return newInstance(sessionProvider.get());
    }

    public static CardFactory create(Provider<OrderRepository> sessionProvider) {
        return new CardFactory(sessionProvider);
    }

    public static GetSavedSosUseCase newInstance(OrderRepository session) {
        return new GetSavedSosUseCase(session);
    }
}
