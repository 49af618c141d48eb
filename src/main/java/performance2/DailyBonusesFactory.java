/*
 * Keeps one provider for each constructor argument of DailyBonusesUseCase and resolves all four
 * only when get() runs. Every call therefore builds a new use case over whatever instances the
 * providers return at that moment. create() and the constructor both just store the providers.
 * newInstance takes dependencies that are already resolved, for callers that bypass the providers.
 */
package performance2;

import app.configuration2.ConfigurationRepository2;
import app.performance.PerformanceRepository;
import app.user.GetCurrentUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet3.GetWalletsUseCase;

/**
 * Provides the daily bonuses use case from the performance, wallet, configuration and user sources.
 */
public final class DailyBonusesFactory implements Factory<DailyBonusesUseCase> {
  private final Provider<PerformanceRepository> performanceRepositoryProvider;
  private final Provider<GetWalletsUseCase> walletsProvider;
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;
  private final Provider<GetCurrentUserUseCase> currentUserProvider;

  public DailyBonusesFactory(Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<GetWalletsUseCase> walletsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GetCurrentUserUseCase> currentUserProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
    this.walletsProvider = walletsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static DailyBonusesFactory create(Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<GetWalletsUseCase> walletsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GetCurrentUserUseCase> currentUserProvider) {
    return new DailyBonusesFactory(performanceRepositoryProvider, walletsProvider, configurationRepositoryProvider, currentUserProvider);
  }

  @Override
  public DailyBonusesUseCase get() {
    // Arguments are resolved left to right: performance repository, wallets, configuration, then
    // current user. A provider that throws stops the build before the constructor runs.
    return newInstance(performanceRepositoryProvider.get(), walletsProvider.get(), configurationRepositoryProvider.get(), currentUserProvider.get());
  }

  /**
   * Each parameter has a distinct type, so swapping two of them at a call site fails to compile
   * instead of wiring the use case wrongly.
   */
  public static DailyBonusesUseCase newInstance(PerformanceRepository performanceRepository, GetWalletsUseCase wallets, ConfigurationRepository2 configurationRepository, GetCurrentUserUseCase currentUser) {
    return new DailyBonusesUseCase(performanceRepository, wallets, configurationRepository, currentUser);
  }
}
