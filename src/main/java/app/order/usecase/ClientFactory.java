/*
 * Supplies a fresh GetTripRequestsUseCase on every get() call, each built around the
 * OrderRepository the held provider returns then. create wraps the constructor, and newInstance
 * skips the provider for callers that already hold a repository.
 */
package app.order.usecase;

import app.orders2.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<GetTripRequestsUseCase> {

  private final Provider<OrderRepository> service;

  public ClientFactory(Provider<OrderRepository> service) {
    this.service = service;
  }

  public static ClientFactory create(Provider<OrderRepository> service) {
    return new ClientFactory(service);
  }

  @Override public GetTripRequestsUseCase get() {
    return newInstance(service.get());
  }

  public static GetTripRequestsUseCase newInstance(OrderRepository service) {
    return new GetTripRequestsUseCase(service);
  }
}
