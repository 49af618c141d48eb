/*
 * Builds a GetRemoteWalletUseCase as a Dagger Factory from three dependencies:
 * ConfigurationRepository2, WalletRepository and CompositeAnalytics. The constructor and create()
 * only store the providers. get() resolves all three and hands them to newInstance in constructor
 * order.
 */
package wallet3;

import analytics.CompositeAnalytics;
import app.configuration2.ConfigurationRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.repository2.WalletRepository;

public final class WalletSummaryFactory implements Factory<GetRemoteWalletUseCase> {
  private final Provider<ConfigurationRepository2> configurationProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<CompositeAnalytics> analyticsProvider;

  public WalletSummaryFactory(
      Provider<ConfigurationRepository2> configurationProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CompositeAnalytics> analyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WalletSummaryFactory create(Provider<ConfigurationRepository2> configurationProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CompositeAnalytics> analyticsProvider) {
    return new WalletSummaryFactory(configurationProvider, walletRepositoryProvider, analyticsProvider);
  }

  /**
   * The argument order here, configuration then wallet repository then analytics, must match the
   * GetRemoteWalletUseCase constructor, since newInstance passes them through positionally.
   */
  public static GetRemoteWalletUseCase newInstance(ConfigurationRepository2 configurationRepository,
      WalletRepository walletRepository, CompositeAnalytics analytics) {
    return new GetRemoteWalletUseCase(configurationRepository, walletRepository, analytics);
  }

  @Override
  public GetRemoteWalletUseCase get() {
    // The three providers are queried left to right on every call. Each get() therefore yields a
    // separate use case, built from whatever instances the providers return at that moment.
    return newInstance(configurationProvider.get(), walletRepositoryProvider.get(), analyticsProvider.get());
  }
}
