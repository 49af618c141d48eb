package app.provision.domain;

import app.data.api.AccountApi;
import app.data.api.WalletApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryW implements e_2<WalletDomainService> {
  private final a_2<WalletApi> sourceA;

  private final a_2<DomainHelper> sourceB;

  private final a_2<FeeRepository> sourceC;

  private final a_2<AccountApi> sourceD;

  public DomainFactoryW(a_2<WalletApi> sourceA, a_2<DomainHelper> sourceB,
      a_2<FeeRepository> sourceC, a_2<AccountApi> sourceD) {
    this.sourceA = sourceA;
    this.sourceB = sourceB;
    this.sourceC = sourceC;
    this.sourceD = sourceD;
  }

  @Override
  public WalletDomainService get() {
    // Sources are read in order A, B, C, D on every call, and each call builds a new
    // WalletDomainService.
    return newInstance(sourceA.get(), sourceB.get(), sourceC.get(), sourceD.get());
  }

  public static DomainFactoryW create(a_2<WalletApi> sourceA, a_2<DomainHelper> sourceB,
      a_2<FeeRepository> sourceC, a_2<AccountApi> sourceD) {
    return new DomainFactoryW(sourceA, sourceB, sourceC, sourceD);
  }

  /**
   * Takes the four dependencies in the same order as the fields, for construction without this
   * factory.
   */
  public static WalletDomainService newInstance(WalletApi sourceA, DomainHelper sourceB,
      FeeRepository sourceC, AccountApi sourceD) {
    return new WalletDomainService(sourceA, sourceB, sourceC, sourceD);
  }
}
