/*
 * Supplies GetCachedConfigurationUseCase objects built from an AccountApi. Each get() reads the
 * stored provider and passes its value to newInstance, so any caching comes from that provider,
 * not from this factory.
 */
package app.provision.domain;

import app.data.api.AccountApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryH implements Factory<GetCachedConfigurationUseCase> {
  private final Provider<AccountApi> source;

  public DomainFactoryH(Provider<AccountApi> source) {
    this.source = source;
  }

  @Override
  public GetCachedConfigurationUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryH create(Provider<AccountApi> source) {
    return new DomainFactoryH(source);
  }

  public static GetCachedConfigurationUseCase newInstance(AccountApi source) {
    return new GetCachedConfigurationUseCase(source);
  }
}
