package app.renvetia;

import app.datastore.DataStore;
import javax.inject.Provider;

/**
 * Provides the bill-payments preferences over the app's data store.
 */
public final class PrireMexPreferencesModule {
  private PrireMexPreferencesModule() {
  }

  public static dagger.internal.Factory<PrireMexPreferences> providePreferences(Provider<DataStore> dataStoreProvider) {
    return () -> new PrireMexPreferences(dataStoreProvider.get());
  }
}
