package app.order.usecase;

import performance2.PerformanceListUseCase;

import jq.e_2;
import mq.a_2;

/**
 * Supplies GetOrdersWithPerformancesUseCase. Each get() resolves a GetOrdersUseCase and a
 * PerformanceListUseCase from their providers and combines them in a new instance.
 */
public final class ControllerFactory implements e_2<GetOrdersWithPerformancesUseCase> {

  private final a_2<GetOrdersUseCase> session;

  private final a_2<PerformanceListUseCase> config;

  public ControllerFactory(a_2<GetOrdersUseCase> session,
      a_2<PerformanceListUseCase> config) {
    this.session = session;
    this.config = config;
  }

  public static ControllerFactory create(a_2<GetOrdersUseCase> session,
      a_2<PerformanceListUseCase> config) {
    return new ControllerFactory(session, config);
  }

  @Override public GetOrdersWithPerformancesUseCase get() {
    return newInstance(session.get(), config.get());
  }

  /**
   * The session use case comes first and the performance list use case second, matching the
   * constructor.
   */
  public static GetOrdersWithPerformancesUseCase newInstance(GetOrdersUseCase session,
      PerformanceListUseCase config) {
    return new GetOrdersWithPerformancesUseCase(session, config);
  }
}
