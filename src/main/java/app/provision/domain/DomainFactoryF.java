/*
 * Supplies GetLastUsedNumbersUseCase objects built around a LastUsedNumbersRepository. Each get()
 * reads the stored provider and passes its value to newInstance. Nothing is cached, so each call
 * returns a new use case.
 */
package app.provision.domain;

import app.data.api.LastUsedNumbersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryF implements Factory<GetLastUsedNumbersUseCase> {
  private final Provider<LastUsedNumbersRepository> source;

  public DomainFactoryF(Provider<LastUsedNumbersRepository> source) {
    this.source = source;
  }

  @Override
  public GetLastUsedNumbersUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryF create(Provider<LastUsedNumbersRepository> source) {
    return new DomainFactoryF(source);
  }

  public static GetLastUsedNumbersUseCase newInstance(LastUsedNumbersRepository source) {
    return new GetLastUsedNumbersUseCase(source);
  }
}
