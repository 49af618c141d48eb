package app.di.store;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.order.data.TripRequestApi;
import com.gartara.data.repository.transaction.data.TransactionApi;

import jq.d_2;
import jq.e_2;

import realtime.RepositoryMembersInjector;

public final class TripRepositoryFactory implements e_2<WalletRepository> {
  private final mq.a_2<TransactionApi> transactionApiProvider;

  private final mq.a_2<TripRequestApi> tripRequestApiProvider;

  private final mq.a_2<Resources> resourcesProvider;

  private final mq.a_2<Gson> gsonProvider;

  public TripRepositoryFactory(mq.a_2<TransactionApi> transactionApiProvider,
      mq.a_2<TripRequestApi> tripRequestApiProvider, mq.a_2<Resources> resourcesProvider,
      mq.a_2<Gson> gsonProvider) {
    this.transactionApiProvider = transactionApiProvider;
    this.tripRequestApiProvider = tripRequestApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TripRepositoryFactory createFactory(mq.a_2<TransactionApi> transactionApiProvider,
      mq.a_2<TripRequestApi> tripRequestApiProvider, mq.a_2<Resources> resourcesProvider,
      mq.a_2<Gson> gsonProvider) {
    return new TripRepositoryFactory(transactionApiProvider, tripRequestApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Only the two APIs reach the constructor, so an instance made here directly lacks the Resources
   * and Gson injections that get() performs.
   */
  public static WalletRepository newTripRepository(TransactionApi transactionApi,
      TripRequestApi tripRequestApi) {
    return new WalletRepository(transactionApi, tripRequestApi);
  }

  @Override
  public WalletRepository get() {
    // Every call builds a new repository and asks both API providers again; nothing is cached in
    // this factory.
    WalletRepository instance = newTripRepository(transactionApiProvider.get(), tripRequestApiProvider.get());
    // Resources and Gson are set after construction, so the constructor must not depend on either
    // of them.
    RepositoryMembersInjector.injectResources(instance, d_2.a(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }
}
