package com.gartara.wallet_interest.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.datastore.DataStore;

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

  public static DataModule_Companion_ProvideDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore provideDataStore(Context context) {
    // Throws NullPointerException if the module returns null, so a missing DataStore fails
    // here rather than at a later use. The Context is fetched again on each get().
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
