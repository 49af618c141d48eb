package performance2;

import analytics.CompositeAnalytics;
import app.performance.PerformanceRepository;
import jq.e_2;
import mq.a_2;

/**
 * Provides the performance list use case.
 */
public final class PerformanceListFactory implements e_2<PerformanceListUseCase> {
  private final a_2<PerformanceRepository> performanceRepositoryProvider;
  private final a_2<CompositeAnalytics> analyticsServiceProvider;

  public PerformanceListFactory(a_2<PerformanceRepository> performanceRepositoryProvider,
      a_2<CompositeAnalytics> analyticsServiceProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static PerformanceListFactory create(a_2<PerformanceRepository> performanceRepositoryProvider,
      a_2<CompositeAnalytics> analyticsServiceProvider) {
    return new PerformanceListFactory(performanceRepositoryProvider, analyticsServiceProvider);
  }

  @Override
  public PerformanceListUseCase get() {
    return newInstance(performanceRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static PerformanceListUseCase newInstance(PerformanceRepository performanceRepository, CompositeAnalytics analyticsService) {
    return new PerformanceListUseCase(performanceRepository, analyticsService);
  }
}
