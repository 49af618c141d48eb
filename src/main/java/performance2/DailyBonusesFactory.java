package performance2;

import app.configuration2.ConfigurationRepository2;
import app.performance.PerformanceRepository;
import app.user.GetCurrentUserUseCase;
import jq.e_2;
import mq.a_2;
import wallet3.GetWalletsUseCase;

/**
 * Provides the daily bonuses use case from the performance, wallet, configuration and user sources.
 */
public final class DailyBonusesFactory implements e_2<DailyBonusesUseCase> {
  private final a_2<PerformanceRepository> performanceRepositoryProvider;
  private final a_2<GetWalletsUseCase> walletsProvider;
  private final a_2<ConfigurationRepository2> configurationRepositoryProvider;
  private final a_2<GetCurrentUserUseCase> currentUserProvider;

  public DailyBonusesFactory(a_2<PerformanceRepository> performanceRepositoryProvider,
      a_2<GetWalletsUseCase> walletsProvider,
      a_2<ConfigurationRepository2> configurationRepositoryProvider,
      a_2<GetCurrentUserUseCase> currentUserProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
    this.walletsProvider = walletsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static DailyBonusesFactory create(a_2<PerformanceRepository> performanceRepositoryProvider,
      a_2<GetWalletsUseCase> walletsProvider,
      a_2<ConfigurationRepository2> configurationRepositoryProvider,
      a_2<GetCurrentUserUseCase> currentUserProvider) {
    return new DailyBonusesFactory(performanceRepositoryProvider, walletsProvider, configurationRepositoryProvider, currentUserProvider);
  }

  @Override
  public DailyBonusesUseCase get() {
    return newInstance(performanceRepositoryProvider.get(), walletsProvider.get(), configurationRepositoryProvider.get(), currentUserProvider.get());
  }

  public static DailyBonusesUseCase newInstance(PerformanceRepository performanceRepository, GetWalletsUseCase wallets, ConfigurationRepository2 configurationRepository, GetCurrentUserUseCase currentUser) {
    return new DailyBonusesUseCase(performanceRepository, wallets, configurationRepository, currentUser);
  }
}
