/*
 * Supplies ObservePerformanceUseCase instances built from a StateRelay. get() fetches the relay
 * from the held provider and passes it to newMapper, which calls the constructor directly. No
 * result is cached, so each get() builds a new use case.
 */
package app.di.mapper;

import app.state2.StateRelay;

import dagger.internal.Factory;

public final class MapperFactory implements Factory<ObservePerformanceUseCase> {
  private final javax.inject.Provider<StateRelay> stateRelayProvider;

  public MapperFactory(javax.inject.Provider<StateRelay> stateRelayProvider) {
    this.stateRelayProvider = stateRelayProvider;
  }

  public static MapperFactory createFactory(javax.inject.Provider<StateRelay> stateRelayProvider) {
    return new MapperFactory(stateRelayProvider);
  }

  public static ObservePerformanceUseCase newMapper(StateRelay stateRelay) {
    return new ObservePerformanceUseCase(stateRelay);
  }

  @Override
  public ObservePerformanceUseCase get() {
    return newMapper(stateRelayProvider.get());
  }
}
