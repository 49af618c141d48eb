package prefs;

import com.google.gson.Gson;

import dagger.Lazy;
import gq.b_2;

/**
 * Members injector of the local data sources (SettingsProvider): sets their Gson provider.
 */
public final class ServiceInjector implements b_2<SettingsProvider> {
  public static void injectGson(SettingsProvider instance, Lazy<Gson> gson) {
    instance.setGsonProvider(gson::get);
  }
}
