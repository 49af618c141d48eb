/*
 * Builds a VehicleTypeRepository backed by a SharedPreferencesStore: get() asks the provider for
 * the store and passes it to newInstance, which calls the constructor. Each get() gives a new
 * repository; whether they share one store is up to the provider.
 */
package app.user2;

import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class ServiceProviderFactory implements Factory<VehicleTypeRepository> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public ServiceProviderFactory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public VehicleTypeRepository get() {
    return newInstance(sharedPreferencesStoreProvider.get());
  }

  public static ServiceProviderFactory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new ServiceProviderFactory(sharedPreferencesStoreProvider);
  }

  public static VehicleTypeRepository newInstance(SharedPreferencesStore sharedPreferencesStore) {
    return new VehicleTypeRepository(sharedPreferencesStore);
  }
}
