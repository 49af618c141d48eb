/*
 * Supplies WalletRepository instances. The transaction API and the trip request API are fetched
 * eagerly and passed to the constructor through newTripRepository, while Resources and Gson are
 * passed afterwards as lazy wrappers through RepositoryMembersInjector. Four providers are held
 * from construction, and createFactory only forwards to the constructor. Each get() builds a new
 * repository.
 */
package app.di.store;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.order.data.TripRequestApi;
import com.gartara.data.repository.transaction.data.TransactionApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import realtime.RepositoryMembersInjector;

public final class TripRepositoryFactory implements Factory<WalletRepository> {
  private final javax.inject.Provider<TransactionApi> transactionApiProvider;

  private final javax.inject.Provider<TripRequestApi> tripRequestApiProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public TripRepositoryFactory(javax.inject.Provider<TransactionApi> transactionApiProvider,
      javax.inject.Provider<TripRequestApi> tripRequestApiProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.transactionApiProvider = transactionApiProvider;
    this.tripRequestApiProvider = tripRequestApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TripRepositoryFactory createFactory(javax.inject.Provider<TransactionApi> transactionApiProvider,
      javax.inject.Provider<TripRequestApi> tripRequestApiProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new TripRepositoryFactory(transactionApiProvider, tripRequestApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * A repository made directly through this method lacks the Resources and Gson values that get()
   * passes in afterwards.
   */
  public static WalletRepository newTripRepository(TransactionApi transactionApi,
      TripRequestApi tripRequestApi) {
    return new WalletRepository(transactionApi, tripRequestApi);
  }

  @Override
  public WalletRepository get() {
    WalletRepository instance = newTripRepository(transactionApiProvider.get(), tripRequestApiProvider.get());
    // DoubleCheck.lazy defers each provider call until the repository first reads the value and
    // then reuses that value. The two wrappers are created anew for every repository.
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
