/*
 * Supplies a DataStore for injection by taking a Context from the held provider and passing it to
 * the deposit module's provider method. A null result from that method raises a
 * NullPointerException through Preconditions.checkNotNullFromProvides instead of being returned.
 */
package app.deposit2;

import android.content.Context;

import app.datastore.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStorageFactory implements Factory<DataStore> {
  private final javax.inject.Provider<Context> contextProvider;

  public LocalStorageFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalStorageFactory createFactory(javax.inject.Provider<Context> contextProvider) {
    return new LocalStorageFactory(contextProvider);
  }

  public static DataStore provideLocalStorage(Context context) {
    // The DataStore is built by DepositModule.DepositProviders from the given Context; each get() call
    // asks the module again.
    return Preconditions.checkNotNullFromProvides(DepositModule.DepositProviders.provideDepositDatastore(context));
  }

  @Override
  public DataStore get() {
    // The Context is fetched again on each call.
    return provideLocalStorage(contextProvider.get());
  }
}
