/*
 * Supplies GetPendingTopUpStatusUseCase objects built from a WalletApi. Each get() reads the
 * stored provider and passes its value to newInstance, so every call returns a new use case.
 */
package app.provision.domain;

import app.data.api.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryJ implements Factory<GetPendingTopUpStatusUseCase> {
  private final Provider<WalletApi> source;

  public DomainFactoryJ(Provider<WalletApi> source) {
    this.source = source;
  }

  @Override
  public GetPendingTopUpStatusUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryJ create(Provider<WalletApi> source) {
    return new DomainFactoryJ(source);
  }

  public static GetPendingTopUpStatusUseCase newInstance(WalletApi source) {
    return new GetPendingTopUpStatusUseCase(source);
  }
}
