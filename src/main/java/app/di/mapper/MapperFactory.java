package app.di.mapper;

import app.state2.StateRelay;

import dagger.internal.Factory;

public final class MapperFactory implements Factory<ObservePerformanceUseCase> {
  private final javax.inject.Provider<StateRelay> mapperSourceProvider;

  public MapperFactory(javax.inject.Provider<StateRelay> mapperSourceProvider) {
    this.mapperSourceProvider = mapperSourceProvider;
  }

  public static MapperFactory createFactory(javax.inject.Provider<StateRelay> mapperSourceProvider) {
    return new MapperFactory(mapperSourceProvider);
  }

  public static ObservePerformanceUseCase newMapper(StateRelay mapperSource) {
    return new ObservePerformanceUseCase(mapperSource);
  }

  @Override
  public ObservePerformanceUseCase get() {
    // Each call builds a new ObservePerformanceUseCase from a freshly requested StateRelay; this
    // factory caches nothing.
    return newMapper(mapperSourceProvider.get());
  }
}
