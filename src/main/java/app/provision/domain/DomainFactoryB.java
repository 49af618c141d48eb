/*
 * Builds ApiModule objects from an AccountApi: each get() reads the stored provider and passes its
 * value to newInstance. DomainFactoryL takes ApiModule as one of its inputs.
 */
package app.provision.domain;

import app.data.api.AccountApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryB implements Factory<ApiModule> {
  private final Provider<AccountApi> source;

  public DomainFactoryB(Provider<AccountApi> source) {
    this.source = source;
  }

  @Override
  public ApiModule get() {
    return newInstance(source.get());
  }

  public static DomainFactoryB create(Provider<AccountApi> source) {
    return new DomainFactoryB(source);
  }

  public static ApiModule newInstance(AccountApi source) {
    return new ApiModule(source);
  }
}
