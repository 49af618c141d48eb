/*
 * Produces a SharedPreferencesStore from PreferencesModule.provideVehicleTypeStore, wrapping the
 * SharedPreferences that preferencesProvider yields. The get() method resolves those preferences
 * before each module call and stores no result, so each call repeats both steps.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class VehicleTypeStoreProvider implements Factory<SharedPreferencesStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public VehicleTypeStoreProvider(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static VehicleTypeStoreProvider create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new VehicleTypeStoreProvider(module, preferencesProvider);
  }

  /**
   * Callable without the factory when a module and preferences are already at hand. If
   * provideVehicleTypeStore returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static SharedPreferencesStore provideStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleTypeStore(preferences));
  }

  @Override
  public SharedPreferencesStore get() {
    return provideStore(module, preferencesProvider.get());
  }
}
