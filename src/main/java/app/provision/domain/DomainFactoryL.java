package app.provision.domain;

import app.data.api.FeeApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryL implements e_2<FeeRepository> {
  private final a_2<FeeApi> sourceProvider;

  private final a_2<ApiModule> secondProvider;

  public DomainFactoryL(a_2<FeeApi> sourceProvider, a_2<ApiModule> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * The fee source is read first, then the ApiModule; each call constructs a new FeeRepository.
   */
  @Override
  public FeeRepository get() {
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static DomainFactoryL create(a_2<FeeApi> sourceProvider,
      a_2<ApiModule> secondProvider) {
    return new DomainFactoryL(sourceProvider, secondProvider);
  }

  /**
   * Arguments go in constructor order, FeeApi then ApiModule, with no checks here.
   */
  public static FeeRepository newInstance(FeeApi source, ApiModule second) {
    return new FeeRepository(source, second);
  }
}
