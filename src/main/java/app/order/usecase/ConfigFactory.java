/*
 * Returns a new GetOrderHistoryUseCase on each get() call, with the OrderRepository looked up from
 * the provider at that time. Nothing is cached, and newInstance lets a caller supply the
 * repository directly.
 */
package app.order.usecase;

import app.orders2.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<GetOrderHistoryUseCase> {

  private final Provider<OrderRepository> service;

  public ConfigFactory(Provider<OrderRepository> service) {
    this.service = service;
  }

  public static ConfigFactory create(Provider<OrderRepository> service) {
    return new ConfigFactory(service);
  }

  @Override public GetOrderHistoryUseCase get() {
    return newInstance(service.get());
  }

  public static GetOrderHistoryUseCase newInstance(OrderRepository service) {
    return new GetOrderHistoryUseCase(service);
  }
}
