/*
 * Builds a NewsFetcher for Dagger from four stored providers. Each get() reads every provider
 * once, in the order news repository, configuration, supported-vehicle-type use case, analytics.
 * It passes the four values to newInstance, which calls the NewsFetcher constructor. Nothing is
 * cached here, so every get() returns a separate NewsFetcher.
 */
package app.account;

import analytics.CompositeAnalytics;

import app.configuration2.ConfigurationRepository2;

import domain.api.NewsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import vehicletype.GetSupportedVehicleTypeUseCase;

public final class AccountFactory implements Factory<NewsFetcher>  {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepository2Provider;

  private final Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

  private final Provider<CompositeAnalytics> compositeAnalyticsProvider;

  public AccountFactory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepository2Provider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider, Provider<CompositeAnalytics> compositeAnalyticsProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.configurationRepository2Provider = configurationRepository2Provider;
    this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
    this.compositeAnalyticsProvider = compositeAnalyticsProvider;
  }

  /**
   * Static counterpart of the constructor with no checks of its own. A null provider is stored as
   * given and fails only when get() calls it.
   */
  public static AccountFactory create(Provider<NewsRepository> newsRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepository2Provider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider, Provider<CompositeAnalytics> compositeAnalyticsProvider) {
    return new AccountFactory(newsRepositoryProvider, configurationRepository2Provider, getSupportedVehicleTypeUseCaseProvider, compositeAnalyticsProvider);
  }

  /**
   * Builds directly from ready values and bypasses the providers, so code that already holds the
   * four dependencies needs no factory instance.
   */
  public static NewsFetcher newInstance(NewsRepository newsRepository,
      ConfigurationRepository2 configurationRepository2, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase,
      CompositeAnalytics compositeAnalytics) {
    return new NewsFetcher(newsRepository, configurationRepository2, getSupportedVehicleTypeUseCase, compositeAnalytics);
  }

  @Override
  public NewsFetcher get() {
    return newInstance(newsRepositoryProvider.get(), configurationRepository2Provider.get(), getSupportedVehicleTypeUseCaseProvider.get(), compositeAnalyticsProvider.get());
  }
}
