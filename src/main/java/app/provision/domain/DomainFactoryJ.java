package app.provision.domain;

import app.data.api.WalletApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryJ implements e_2<GetPendingTopUpStatusUseCase> {
  private final a_2<WalletApi> source;

  public DomainFactoryJ(a_2<WalletApi> source) {
    this.source = source;
  }

  /**
   * A new GetPendingTopUpStatusUseCase is made per call from the WalletApi source gives then.
   */
  @Override
  public GetPendingTopUpStatusUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryJ create(a_2<WalletApi> source) {
    return new DomainFactoryJ(source);
  }

  public static GetPendingTopUpStatusUseCase newInstance(WalletApi source) {
    return new GetPendingTopUpStatusUseCase(source);
  }
}
