package app.provision.domain;

import app.data.api.AccountApi;
import app.data.api.FeeApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryD implements e_2<GetFeesUseCase> {
  private final a_2<FeeApi> sourceProvider;

  private final a_2<AccountApi> secondProvider;

  public DomainFactoryD(a_2<FeeApi> sourceProvider, a_2<AccountApi> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetFeesUseCase get() {
    // The fee source is read before the account source; neither result is stored by this factory.
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static DomainFactoryD create(a_2<FeeApi> sourceProvider,
      a_2<AccountApi> secondProvider) {
    return new DomainFactoryD(sourceProvider, secondProvider);
  }

  /**
   * Both dependencies are passed positionally, fee first, account second, in constructor order.
   */
  public static GetFeesUseCase newInstance(FeeApi source, AccountApi second) {
    return new GetFeesUseCase(source, second);
  }
}
