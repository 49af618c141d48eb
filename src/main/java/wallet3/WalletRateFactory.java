/*
 * Builds an ObserveWalletInterestUseCase2 from a WalletInterestManager supplied by the stored
 * provider.
 */
package wallet3;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletRateFactory implements Factory<ObserveWalletInterestUseCase2> {
  private final Provider<WalletInterestManager> managerProvider;

  public WalletRateFactory(Provider<WalletInterestManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static WalletRateFactory create(Provider<WalletInterestManager> managerProvider) {
    return new WalletRateFactory(managerProvider);
  }

  /**
   * newInstance only runs the constructor; get() passes it the manager resolved from
   * managerProvider.
   */
  public static ObserveWalletInterestUseCase2 newInstance(WalletInterestManager manager) {
    return new ObserveWalletInterestUseCase2(manager);
  }

  @Override
  public ObserveWalletInterestUseCase2 get() {
    // A new ObserveWalletInterestUseCase2 is created per call, with the manager provider queried
    // each time.
    return newInstance(managerProvider.get());
  }
}
