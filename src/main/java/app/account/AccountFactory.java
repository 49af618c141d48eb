package app.account;

import analytics.CompositeAnalytics;

import app.configuration2.ConfigurationRepository2;

import domain.api.NewsRepository;

import jq.e_2;
import mq.a_2;

import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Despite their names, tokenProvider supplies the GetSupportedVehicleTypeUseCase and clockProvider
 * supplies the CompositeAnalytics. clientProvider holds the NewsRepository.
 */
public final class AccountFactory implements e_2<NewsFetcher>  {
  private final a_2<NewsRepository> clientProvider;

  private final a_2<ConfigurationRepository2> settingsProvider;

  private final a_2<GetSupportedVehicleTypeUseCase> tokenProvider;

  private final a_2<CompositeAnalytics> clockProvider;

  public AccountFactory(a_2<NewsRepository> clientProvider,
      a_2<ConfigurationRepository2> settingsProvider,
      a_2<GetSupportedVehicleTypeUseCase> tokenProvider, a_2<CompositeAnalytics> clockProvider) {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
    this.clockProvider = clockProvider;
  }

  public static AccountFactory create(a_2<NewsRepository> clientProvider,
      a_2<ConfigurationRepository2> settingsProvider,
      a_2<GetSupportedVehicleTypeUseCase> tokenProvider, a_2<CompositeAnalytics> clockProvider) {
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
