/*
 * Builds a ServicePair from a ConfigurationRemoteDataSource and an EnvironmentLocalDataSource.
 * Both providers are resolved on every get() and passed, first then second, to the ServicePair
 * constructor through newInstance. No field injection follows, so the object is complete as soon
 * as it is constructed.
 */
package app.di.pairs;

import app.configuration.ConfigurationRemoteDataSource;
import environment.EnvironmentLocalDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicePairProvider implements Factory<ServicePair> {
  private final Provider<ConfigurationRemoteDataSource> firstSource;

  private final Provider<EnvironmentLocalDataSource> secondSource;

  public ServicePairProvider(Provider<ConfigurationRemoteDataSource> firstSource,
      Provider<EnvironmentLocalDataSource> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  @Override
  public ServicePair get() {
    // The first provider is resolved before the second; any side effects of creating the data
    // sources happen in that order.
    return newInstance(firstSource.get(), secondSource.get());
  }

  public static ServicePairProvider create(
      Provider<ConfigurationRemoteDataSource> firstSource,
      Provider<EnvironmentLocalDataSource> secondSource) {
    return new ServicePairProvider(firstSource, secondSource);
  }

  /** Proxies {@link ServicePair#ServicePair(ConfigurationRemoteDataSource, EnvironmentLocalDataSource)}. */
  public static ServicePair newInstance(ConfigurationRemoteDataSource first,
      EnvironmentLocalDataSource second) {
    return new ServicePair(first, second);
  }
}
