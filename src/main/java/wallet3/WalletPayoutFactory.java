/*
 * Builds a RefreshWalletInterestUseCase2 from a WalletInterestManager supplied by the stored
 * provider.
 */
package wallet3;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletPayoutFactory implements Factory<RefreshWalletInterestUseCase2> {
  private final Provider<WalletInterestManager> managerProvider;

  public WalletPayoutFactory(Provider<WalletInterestManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static WalletPayoutFactory create(Provider<WalletInterestManager> managerProvider) {
    return new WalletPayoutFactory(managerProvider);
  }

  /**
   * newInstance is the bare construction step, usable directly when a manager is already at hand.
   */
  public static RefreshWalletInterestUseCase2 newInstance(WalletInterestManager manager) {
    return new RefreshWalletInterestUseCase2(manager);
  }

  @Override
  public RefreshWalletInterestUseCase2 get() {
    // Every call resolves the manager again and returns a new RefreshWalletInterestUseCase2.
    return newInstance(managerProvider.get());
  }
}
