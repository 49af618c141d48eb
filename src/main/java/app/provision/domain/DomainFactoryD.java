/*
 * Builds GetFeesUseCase objects from two inputs, a FeeApi and an AccountApi. On each get() both
 * providers are read, FeeApi first, and passed to newInstance in constructor order.
 */
package app.provision.domain;

import app.data.api.AccountApi;
import app.data.api.FeeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryD implements Factory<GetFeesUseCase> {
  private final Provider<FeeApi> sourceProvider;

  private final Provider<AccountApi> secondProvider;

  public DomainFactoryD(Provider<FeeApi> sourceProvider, Provider<AccountApi> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetFeesUseCase get() {
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static DomainFactoryD create(Provider<FeeApi> sourceProvider,
      Provider<AccountApi> secondProvider) {
    return new DomainFactoryD(sourceProvider, secondProvider);
  }

  /**
   * Parameter order matches the GetFeesUseCase constructor: FeeApi first, then AccountApi. The
   * types differ, so swapped arguments fail to compile.
   */
  public static GetFeesUseCase newInstance(FeeApi source, AccountApi second) {
    return new GetFeesUseCase(source, second);
  }
}
