/*
 * Builds FeeRepository objects from a FeeApi and an ApiModule, which DomainFactoryB builds from an
 * AccountApi. On each get() both providers are read, FeeApi first, and the results are passed to
 * newInstance. FeeRepository is in turn one of the four inputs to DomainFactoryW.
 */
package app.provision.domain;

import app.data.api.FeeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryL implements Factory<FeeRepository> {
  private final Provider<FeeApi> sourceProvider;

  private final Provider<ApiModule> secondProvider;

  public DomainFactoryL(Provider<FeeApi> sourceProvider, Provider<ApiModule> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FeeRepository get() {
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static DomainFactoryL create(Provider<FeeApi> sourceProvider,
      Provider<ApiModule> secondProvider) {
    return new DomainFactoryL(sourceProvider, secondProvider);
  }

  public static FeeRepository newInstance(FeeApi source, ApiModule second) {
    return new FeeRepository(source, second);
  }
}
