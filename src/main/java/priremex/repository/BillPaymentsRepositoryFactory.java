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
  private final Provider<PrireMexPreferences> localDataSourceProvider;

  private final Provider<PrireMexRemoteDataSource> remoteDataSourceProvider;

  private final Provider<InteractorProvider> bridgeManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BillsDenariusApi> denariusApiProvider;

  public BillPaymentsRepositoryFactory(Provider<PrireMexPreferences> localDataSourceProvider,
      Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> bridgeManagerProvider,
      Provider<Gson> gsonProvider, Provider<BillsDenariusApi> denariusApiProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.bridgeManagerProvider = bridgeManagerProvider;
    this.gsonProvider = gsonProvider;
    this.denariusApiProvider = denariusApiProvider;
  }

  @Override
  public BillingRepository2 get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), bridgeManagerProvider.get(), gsonProvider.get(), denariusApiProvider.get());
  }

  public static BillPaymentsRepositoryFactory create(Provider<PrireMexPreferences> localDataSourceProvider,
      Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> bridgeManagerProvider,
      Provider<Gson> gsonProvider, Provider<BillsDenariusApi> denariusApiProvider) {
    return new BillPaymentsRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider, bridgeManagerProvider, gsonProvider, denariusApiProvider);
  }

  public static BillPaymentsRepositoryImpl newInstance(PrireMexPreferences localDataSource,
      PrireMexRemoteDataSource remoteDataSource, InteractorProvider bridgeManager, Gson gson,
      BillsDenariusApi denariusApi) {
    return new BillPaymentsRepositoryImpl(localDataSource, remoteDataSource, bridgeManager, gson, denariusApi);
  }
}
