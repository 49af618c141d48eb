/*
 * Supplies GetWalletSummaryUseCase objects built from a WalletApi. Each get() reads the stored
 * provider and passes its value to newInstance, so every call returns a new use case.
 */
package app.provision.domain;

import app.data.api.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryO implements Factory<GetWalletSummaryUseCase> {
  private final Provider<WalletApi> source;

  public DomainFactoryO(Provider<WalletApi> source) {
    this.source = source;
  }

  @Override
  public GetWalletSummaryUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryO create(Provider<WalletApi> source) {
    return new DomainFactoryO(source);
  }

  public static GetWalletSummaryUseCase newInstance(WalletApi source) {
    return new GetWalletSummaryUseCase(source);
  }
}
