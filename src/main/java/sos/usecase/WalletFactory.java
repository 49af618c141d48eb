/*
 * Builds a SendSosUseCase from an OrderRepository and a GetCurrentUserUseCase. The providers are
 * stored at construction and resolved only when get() is called, and each call produces a new use
 * case.
 */
package sos.usecase;

import app.orders2.OrderRepository;
import app.user.GetCurrentUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<SendSosUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    public WalletFactory(Provider<OrderRepository> orderRepositoryProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    }

    @Override
    public SendSosUseCase get() {
        // The order repository is resolved before the current-user use case, matching the
        // constructor's parameter order.
        return newInstance(orderRepositoryProvider.get(), getCurrentUserUseCaseProvider.get());
    }

    public static WalletFactory create(Provider<OrderRepository> orderRepositoryProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
        return new WalletFactory(orderRepositoryProvider, getCurrentUserUseCaseProvider);
    }

    public static SendSosUseCase newInstance(OrderRepository orderRepository,
            GetCurrentUserUseCase getCurrentUserUseCase) {
        return new SendSosUseCase(orderRepository, getCurrentUserUseCase);
    }
}
