/*
 * Holds providers for the performance repository and the CompositeAnalytics instance, and resolves
 * both only inside get(). It passes them to newInstance, which calls the PerformanceListUseCase
 * constructor, so each get() returns a new use case. create() stores the providers without
 * resolving them, and newInstance lets callers with ready dependencies skip the providers.
 */
package performance2;

import analytics.CompositeAnalytics;
import app.performance.PerformanceRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the performance list use case.
 */
public final class PerformanceListFactory implements Factory<PerformanceListUseCase> {
  private final Provider<PerformanceRepository> performanceRepositoryProvider;
  /**
   * Named analyticsService but typed CompositeAnalytics; it becomes the use case's second
   * constructor argument.
   */
  private final Provider<CompositeAnalytics> analyticsServiceProvider;

  public PerformanceListFactory(Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static PerformanceListFactory create(Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<CompositeAnalytics> analyticsServiceProvider) {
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
