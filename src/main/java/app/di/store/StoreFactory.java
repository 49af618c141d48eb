/*
 * Supplies TransactionPointsStore instances. get() builds one from a SharedPreferencesStore via
 * newStore, then passes a lazily resolved Gson to ServiceInjector.injectGson before returning it.
 */
package app.di.store;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import prefs.SharedPreferencesStore;
import prefs.ServiceInjector;

public final class StoreFactory implements Factory<TransactionPointsStore> {
  private final javax.inject.Provider<SharedPreferencesStore> storeProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public StoreFactory(javax.inject.Provider<SharedPreferencesStore> storeProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
  }

  public static StoreFactory createFactory(javax.inject.Provider<SharedPreferencesStore> storeProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new StoreFactory(storeProvider, gsonProvider);
  }

  /**
   * Only the constructor argument is set here; Gson comes separately in get().
   */
  public static TransactionPointsStore newStore(SharedPreferencesStore storeParam) {
    return new TransactionPointsStore(storeParam);
  }

  @Override
  public TransactionPointsStore get() {
    TransactionPointsStore instance = newStore(storeProvider.get());
    // The Gson provider is not called until the store first asks the Lazy for its value.
    ServiceInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
