/*
 * Produces a new GetOrderBillUseCase per get() call from the OrderRepository resolved at that
 * moment. create and newInstance are thin wrappers over the two constructors and hold no state of
 * their own.
 */
package app.order.usecase;

import app.orders2.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayFactory implements Factory<GetOrderBillUseCase> {

  private final Provider<OrderRepository> service;

  public GatewayFactory(Provider<OrderRepository> service) {
    this.service = service;
  }

  public static GatewayFactory create(Provider<OrderRepository> service) {
    return new GatewayFactory(service);
  }

  @Override public GetOrderBillUseCase get() {
    return newInstance(service.get());
  }

  public static GetOrderBillUseCase newInstance(OrderRepository service) {
    return new GetOrderBillUseCase(service);
  }
}
