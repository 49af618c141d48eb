/*
 * Dagger factory for DataStore. Each get() resolves a Context and passes it to provideDataStore,
 * which delegates to DataModule's companion; create only wraps the provider and reads nothing yet.
 */
package modules;

import app.di7.DataModule;
import app.datastore.DataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class SavingsModule_ProvideKeyValueStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public SavingsModule_ProvideKeyValueStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get());
  }

  public static SavingsModule_ProvideKeyValueStoreFactory create(Provider<Context> contextProvider) {
    return new SavingsModule_ProvideKeyValueStoreFactory(contextProvider);
  }

  public static DataStore provideDataStore(Context context) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
