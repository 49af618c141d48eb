package app.user2;

import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

/**
 * Creates a new VehicleTypeRepository on every get(). The SharedPreferencesStore is fetched from
 * its provider each time.
 */
public final class ServiceProviderFactory implements Factory<VehicleTypeRepository> {
  private final Provider<SharedPreferencesStore> clientProvider;

  public ServiceProviderFactory(Provider<SharedPreferencesStore> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public VehicleTypeRepository get() {
    return newInstance(clientProvider.get());
  }

  public static ServiceProviderFactory create(Provider<SharedPreferencesStore> clientProvider) {
    return new ServiceProviderFactory(clientProvider);
  }

  public static VehicleTypeRepository newInstance(SharedPreferencesStore client) {
    return new VehicleTypeRepository(client);
  }
}
