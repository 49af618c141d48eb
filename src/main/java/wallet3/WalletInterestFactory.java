/*
 * Builds an IsWalletInterestEnabledUseCase around a WalletInterestManager taken from the stored
 * provider.
 */
package wallet3;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletInterestFactory implements Factory<IsWalletInterestEnabledUseCase> {
  private final Provider<WalletInterestManager> managerProvider;

  public WalletInterestFactory(Provider<WalletInterestManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static WalletInterestFactory create(Provider<WalletInterestManager> managerProvider) {
    return new WalletInterestFactory(managerProvider);
  }

  /**
   * newInstance is the constructor-only path; get() feeds it the manager resolved from
   * managerProvider.
   */
  public static IsWalletInterestEnabledUseCase newInstance(WalletInterestManager manager) {
    return new IsWalletInterestEnabledUseCase(manager);
  }

  @Override
  public IsWalletInterestEnabledUseCase get() {
    // The manager provider is queried on each call, and each call returns a distinct use case.
    return newInstance(managerProvider.get());
  }
}
