/*
 * Creates GetOrdersUseCase from the order repository and CompositeAnalytics, resolving both
 * providers anew on each get() call, so nothing is cached here. The argument order in newInstance,
 * repository then analytics, must stay matched to the GetOrdersUseCase constructor.
 */
package app.order.usecase;

import analytics.CompositeAnalytics;
import app.orders2.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<GetOrdersUseCase> {

  private final Provider<OrderRepository> service;

  private final Provider<CompositeAnalytics> settings;

  public SessionFactory(Provider<OrderRepository> service,
      Provider<CompositeAnalytics> settings) {
    this.service = service;
    this.settings = settings;
  }

  public static SessionFactory create(Provider<OrderRepository> service,
      Provider<CompositeAnalytics> settings) {
    return new SessionFactory(service, settings);
  }

  @Override public GetOrdersUseCase get() {
    return newInstance(service.get(), settings.get());
  }

  public static GetOrdersUseCase newInstance(OrderRepository service,
      CompositeAnalytics settings) {
    return new GetOrdersUseCase(service, settings);
  }
}
