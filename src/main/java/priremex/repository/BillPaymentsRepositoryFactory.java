/*
 * Holds five providers, one for each constructor argument of BillPaymentsRepositoryImpl, and
 * resolves them only when get() runs, so each call constructs a new repository over the instances
 * the providers return then. newInstance returns the concrete BillPaymentsRepositoryImpl, while
 * get() returns it as BillingRepository2, so direct callers of newInstance see the implementation
 * type. create() stores the providers without resolving any of them.
 */
package priremex.repository;

import app.billing.BillingRepository2;
import app.renvetia.PrireMexPreferences;
import bills.datasource.PrireMexRemoteDataSource;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds the repository that the bill-payment use cases read as BillingRepository2.
 */
public final class BillPaymentsRepositoryFactory implements Factory<BillingRepository2> {
  private final Provider<PrireMexPreferences> prireMexPreferencesProvider;

  private final Provider<PrireMexRemoteDataSource> remoteDataSourceProvider;

  /**
   * The field name doubles "Provider" because the dependency type is itself InteractorProvider.
   */
  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the BillsDenariusApi, which is passed as the repository's last argument, separately
   * from the remote data source.
   */
  private final Provider<BillsDenariusApi> denariusApiProvider;

  public BillPaymentsRepositoryFactory(Provider<PrireMexPreferences> prireMexPreferencesProvider,
      Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<Gson> gsonProvider, Provider<BillsDenariusApi> denariusApiProvider) {
    this.prireMexPreferencesProvider = prireMexPreferencesProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.gsonProvider = gsonProvider;
    this.denariusApiProvider = denariusApiProvider;
  }

  @Override
  public BillingRepository2 get() {
    // Providers are resolved left to right in constructor order: preferences, remote data source,
    // interactor provider, Gson, Denarius API. If one throws, the later ones are never asked.
    return newInstance(prireMexPreferencesProvider.get(), remoteDataSourceProvider.get(), interactorProviderProvider.get(), gsonProvider.get(), denariusApiProvider.get());
  }

  public static BillPaymentsRepositoryFactory create(Provider<PrireMexPreferences> prireMexPreferencesProvider,
      Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<Gson> gsonProvider, Provider<BillsDenariusApi> denariusApiProvider) {
    return new BillPaymentsRepositoryFactory(prireMexPreferencesProvider, remoteDataSourceProvider, interactorProviderProvider, gsonProvider, denariusApiProvider);
  }

  public static BillPaymentsRepositoryImpl newInstance(PrireMexPreferences prireMexPreferences,
      PrireMexRemoteDataSource remoteDataSource, InteractorProvider interactorProvider, Gson gson,
      BillsDenariusApi denariusApi) {
    return new BillPaymentsRepositoryImpl(prireMexPreferences, remoteDataSource, interactorProvider, gson, denariusApi);
  }
}
