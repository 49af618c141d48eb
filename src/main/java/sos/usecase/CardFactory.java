/*
 * Builds a GetSavedSosUseCase from an OrderRepository. The constructor or create stores the
 * provider, and each get() resolves it and passes it to newInstance, which returns a new use case
 * every time.
 */
package sos.usecase;

import app.orders2.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardFactory implements Factory<GetSavedSosUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public CardFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public GetSavedSosUseCase get() {
        return newInstance(orderRepositoryProvider.get());
    }

    public static CardFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new CardFactory(orderRepositoryProvider);
    }

    public static GetSavedSosUseCase newInstance(OrderRepository orderRepository) {
        return new GetSavedSosUseCase(orderRepository);
    }
}
