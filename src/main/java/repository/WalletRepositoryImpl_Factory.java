/*
 * Dagger Factory that builds a SavingsRepositoryImpl from four providers. get() pulls one instance
 * from each provider at call time and hands them to newInstance, which calls the constructor in a
 * fixed argument order. create is the static way to wrap the providers.
 */
package repository;

import app.savings.repository.SavingsRepositoryImpl;
import com.gartara.savings.data.datasource.remote.HavildarApi;
import com.gartara.savings.data.datasource.remote.SavingsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.data.SavingsWalletFlags;
import wallet5.InteractorProvider;

public final class WalletRepositoryImpl_Factory implements Factory<SavingsRepositoryImpl> {
  /**
   * The four providers are held, not resolved, so nothing is fetched until get() runs.
   */
  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<SavingsApi> savingsApiProvider;

  private final Provider<HavildarApi> havildarApiProvider;

  private final Provider<SavingsWalletFlags> savingsWalletFlagsProvider;

  public WalletRepositoryImpl_Factory(Provider<InteractorProvider> interactorProviderProvider,
      Provider<SavingsApi> savingsApiProvider,
      Provider<HavildarApi> havildarApiProvider,
      Provider<SavingsWalletFlags> savingsWalletFlagsProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
    this.savingsApiProvider = savingsApiProvider;
    this.havildarApiProvider = havildarApiProvider;
    this.savingsWalletFlagsProvider = savingsWalletFlagsProvider;
  }

  @Override
  public SavingsRepositoryImpl get() {
    return newInstance(interactorProviderProvider.get(), savingsApiProvider.get(), havildarApiProvider.get(), savingsWalletFlagsProvider.get());
  }

  public static WalletRepositoryImpl_Factory create(Provider<InteractorProvider> interactorProviderProvider,
      Provider<SavingsApi> savingsApiProvider,
      Provider<HavildarApi> havildarApiProvider,
      Provider<SavingsWalletFlags> savingsWalletFlagsProvider) {
    return new WalletRepositoryImpl_Factory(interactorProviderProvider, savingsApiProvider, havildarApiProvider, savingsWalletFlagsProvider);
  }

  /**
   * Builds from ready instances; the order interactor, savings API, HavildarApi, flags must match
   * the SavingsRepositoryImpl constructor.
   */
  public static SavingsRepositoryImpl newInstance(InteractorProvider interactorProvider,
      SavingsApi savingsApi,
      HavildarApi havildarApi,
      SavingsWalletFlags savingsWalletFlags) {
    return new SavingsRepositoryImpl(interactorProvider, savingsApi, havildarApi, savingsWalletFlags);
  }
}
