/*
 * Builds GetOrdersWithPerformancesUseCase from two other use cases, the orders use case and the
 * performance list use case. Each is fetched from its provider on every get() call, and no result
 * is cached here, so two get() calls yield two separate objects. newInstance takes both values
 * directly, in the same order the constructor expects them.
 */
package app.order.usecase;

import performance2.PerformanceListUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<GetOrdersWithPerformancesUseCase> {

  private final Provider<GetOrdersUseCase> session;

  private final Provider<PerformanceListUseCase> config;

  public ControllerFactory(Provider<GetOrdersUseCase> session,
      Provider<PerformanceListUseCase> config) {
    this.session = session;
    this.config = config;
  }

  public static ControllerFactory create(Provider<GetOrdersUseCase> session,
      Provider<PerformanceListUseCase> config) {
    return new ControllerFactory(session, config);
  }

  @Override public GetOrdersWithPerformancesUseCase get() {
    return newInstance(session.get(), config.get());
  }

  public static GetOrdersWithPerformancesUseCase newInstance(GetOrdersUseCase session,
      PerformanceListUseCase config) {
    return new GetOrdersWithPerformancesUseCase(session, config);
  }
}
