package app.provision.domain;

import app.data.api.WalletApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryO implements e_2<GetWalletSummaryUseCase> {
  private final a_2<WalletApi> source;

  public DomainFactoryO(a_2<WalletApi> source) {
    this.source = source;
  }

  /**
   * Nothing is cached: every call reads source and returns a new GetWalletSummaryUseCase.
   */
  @Override
  public GetWalletSummaryUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryO create(a_2<WalletApi> source) {
    return new DomainFactoryO(source);
  }

  public static GetWalletSummaryUseCase newInstance(WalletApi source) {
    return new GetWalletSummaryUseCase(source);
  }
}
