/*
 * Builds WalletDomainService objects from four inputs: a WalletApi, a DomainHelper (from
 * DomainFactoryQ), a FeeRepository (from DomainFactoryL) and an AccountApi. Each get() reads all
 * four providers, from sourceA through sourceD, and passes the results to newInstance. Since the
 * results are not cached, whether two services share a dependency depends on each provider.
 */
package app.provision.domain;

import app.data.api.AccountApi;
import app.data.api.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryW implements Factory<WalletDomainService> {
  private final Provider<WalletApi> sourceA;

  private final Provider<DomainHelper> sourceB;

  private final Provider<FeeRepository> sourceC;

  private final Provider<AccountApi> sourceD;

  public DomainFactoryW(Provider<WalletApi> sourceA, Provider<DomainHelper> sourceB,
      Provider<FeeRepository> sourceC, Provider<AccountApi> sourceD) {
    this.sourceA = sourceA;
    this.sourceB = sourceB;
    this.sourceC = sourceC;
    this.sourceD = sourceD;
  }

  @Override
  public WalletDomainService get() {
    return newInstance(sourceA.get(), sourceB.get(), sourceC.get(), sourceD.get());
  }

  public static DomainFactoryW create(Provider<WalletApi> sourceA, Provider<DomainHelper> sourceB,
      Provider<FeeRepository> sourceC, Provider<AccountApi> sourceD) {
    return new DomainFactoryW(sourceA, sourceB, sourceC, sourceD);
  }

  /**
   * Argument order follows the constructor, A to D. All four types differ, so a swapped argument
   * fails to compile.
   */
  public static WalletDomainService newInstance(WalletApi sourceA, DomainHelper sourceB,
      FeeRepository sourceC, AccountApi sourceD) {
    return new WalletDomainService(sourceA, sourceB, sourceC, sourceD);
  }
}
