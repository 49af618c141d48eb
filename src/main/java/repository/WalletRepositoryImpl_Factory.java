package repository;

import app.savings.repository.SavingsRepositoryImpl;
import com.gartara.savings.data.datasource.remote.HavildarApi;
import com.gartara.savings.data.datasource.remote.SavingsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.data.SavingsWalletFlags;
import wallet5.InteractorProvider;

public final class WalletRepositoryImpl_Factory implements Factory<SavingsRepositoryImpl> {
  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  private final Provider<SavingsApi> savingsApiProvider;

  private final Provider<HavildarApi> havildarApiProvider;

  private final Provider<SavingsWalletFlags> localDataSourceProvider;

  public WalletRepositoryImpl_Factory(Provider<InteractorProvider> legacyBridgeManagerProvider,
      Provider<SavingsApi> savingsApiProvider,
      Provider<HavildarApi> havildarApiProvider,
      Provider<SavingsWalletFlags> localDataSourceProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.savingsApiProvider = savingsApiProvider;
    this.havildarApiProvider = havildarApiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SavingsRepositoryImpl get() {
    return newInstance(legacyBridgeManagerProvider.get(), savingsApiProvider.get(), havildarApiProvider.get(), localDataSourceProvider.get());
  }

  public static WalletRepositoryImpl_Factory create(Provider<InteractorProvider> legacyBridgeManagerProvider,
      Provider<SavingsApi> savingsApiProvider,
      Provider<HavildarApi> havildarApiProvider,
      Provider<SavingsWalletFlags> localDataSourceProvider) {
    return new WalletRepositoryImpl_Factory(legacyBridgeManagerProvider, savingsApiProvider, havildarApiProvider, localDataSourceProvider);
  }

  public static SavingsRepositoryImpl newInstance(InteractorProvider legacyBridgeManager,
      SavingsApi savingsApi,
      HavildarApi havildarApi,
      SavingsWalletFlags localDataSource) {
    return new SavingsRepositoryImpl(legacyBridgeManager, savingsApi, havildarApi, localDataSource);
  }
}
