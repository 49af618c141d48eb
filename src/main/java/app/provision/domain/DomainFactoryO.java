package app.provision.domain;

import app.data.api.WalletApi;
import jq.e_2;
import javax.inject.Provider;

public final class DomainFactoryO implements e_2<GetWalletSummaryUseCase> {
  private final Provider<WalletApi> source;

  public DomainFactoryO(Provider<WalletApi> source) {
    this.source = source;
  }

  /**
   * Nothing is cached: every call reads source and returns a new GetWalletSummaryUseCase.
   */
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
