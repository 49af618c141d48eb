package prefs;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Members injector of the local data sources (SettingsProvider): sets their Gson provider.
 */
public final class ServiceInjector implements MembersInjector<SettingsProvider> {
  public static void injectGson(SettingsProvider instance, Lazy<Gson> gson) {
    instance.setGsonProvider(gson::get);
  }

  @Override
  public void injectMembers(SettingsProvider instance) {
  }
}
