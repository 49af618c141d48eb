/*
 * Dagger's provider of the buy-data DataStore: get takes a Context from contextProvider and runs
 * DataModule.Companion.provideDataStore, which builds a DataStoreManagerImpl named
 * buy_data_datastore.
 */
package com.gartara.buydata.data;

import android.content.Context;
import app.datastore.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public DataModule_Companion_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get());
  }

  public static DataModule_Companion_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore provideDataStore(Context context) {
    // Nothing is cached here, so every get builds a new DataStoreManagerImpl under the same name;
    // the null check throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
