package app.account;

import analytics.CompositeAnalytics;

import app.configuration2.ConfigurationRepository2;

import domain.api.NewsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Despite their names, tokenProvider supplies the GetSupportedVehicleTypeUseCase and clockProvider
 * supplies the CompositeAnalytics. clientProvider holds the NewsRepository.
 */
public final class AccountFactory implements Factory<NewsFetcher>  {
  private final Provider<NewsRepository> clientProvider;

  private final Provider<ConfigurationRepository2> settingsProvider;

  private final Provider<GetSupportedVehicleTypeUseCase> tokenProvider;

  private final Provider<CompositeAnalytics> clockProvider;

  public AccountFactory(Provider<NewsRepository> clientProvider,
      Provider<ConfigurationRepository2> settingsProvider,
      Provider<GetSupportedVehicleTypeUseCase> tokenProvider, Provider<CompositeAnalytics> clockProvider) {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
    this.clockProvider = clockProvider;
  }

  public static AccountFactory create(Provider<NewsRepository> clientProvider,
      Provider<ConfigurationRepository2> settingsProvider,
      Provider<GetSupportedVehicleTypeUseCase> tokenProvider, Provider<CompositeAnalytics> clockProvider) {
    return new AccountFactory(clientProvider, settingsProvider, tokenProvider, clockProvider);
  }

  /**
   * Parameter order must match NewsFetcher's constructor: repository, configuration, vehicle-type
   * use case, then analytics. The names here follow the fields, not the types.
   */
  public static NewsFetcher newInstance(NewsRepository client,
      ConfigurationRepository2 settings, GetSupportedVehicleTypeUseCase token,
      CompositeAnalytics clock) {
    return new NewsFetcher(client, settings, token, clock);
  }

  @Override
  public NewsFetcher get() {
    // Builds a new NewsFetcher on every call, reading the sources in argument order.
    return newInstance(clientProvider.get(), settingsProvider.get(), tokenProvider.get(), clockProvider.get());
  }
}
