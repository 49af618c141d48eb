package sos.usecase;

import app.orders2.OrderRepository;
import jq.e_2;
import mq.a_2;

/**
 * Single-dependency factory: every get() returns a new GetSavedSosUseCase built on the order
 * repository.
 */
public final class CardFactory implements e_2<GetSavedSosUseCase> {
    private final a_2<OrderRepository> sessionProvider;

    public CardFactory(a_2<OrderRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GetSavedSosUseCase get() {
        return newInstance(sessionProvider.get());
    }

    public static CardFactory create(a_2<OrderRepository> sessionProvider) {
        return new CardFactory(sessionProvider);
    }

    public static GetSavedSosUseCase newInstance(OrderRepository session) {
        return new GetSavedSosUseCase(session);
    }
}
