/*
 * Builds WithdrawPreferences objects for Dagger. get() pulls a SharedPreferencesStore, passes it
 * to the constructor through newInstance, and then hands the finished object a lazily resolved
 * Gson through ServiceInjector. Construction has to come first because the Gson is injected into
 * an instance that must already exist.
 */
package app.di.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.ServiceInjector;
import prefs.SharedPreferencesStore;

public final class ServiceFactory implements Factory<WithdrawPreferences> {
  private final Provider<SharedPreferencesStore> serviceSource;

  private final Provider<Gson> gsonSource;

  public ServiceFactory(Provider<SharedPreferencesStore> serviceSource, Provider<Gson> gsonSource) {
    this.serviceSource = serviceSource;
    this.gsonSource = gsonSource;
  }

  @Override
  public WithdrawPreferences get() {
    WithdrawPreferences instance = newInstance(serviceSource.get());
    // DoubleCheck.lazy wraps the provider so Gson is fetched on first use and then cached. Each
    // get() makes its own wrapper, so separate instances share a Gson only if the provider returns
    // a shared one.
    ServiceInjector.injectGson(instance, DoubleCheck.lazy(gsonSource));
    return instance;
  }

  public static ServiceFactory create(Provider<SharedPreferencesStore> serviceSource,
      Provider<Gson> gsonSource) {
    return new ServiceFactory(serviceSource, gsonSource);
  }

  /** Proxies {@link WithdrawPreferences#WithdrawPreferences(SharedPreferencesStore)}. */
  public static WithdrawPreferences newInstance(SharedPreferencesStore service) {
    return new WithdrawPreferences(service);
  }
}
