package com.gartara.buydata.data;

import android.content.Context;
import app.datastore.DataStore;

import jq.e_2;
import jq.j_2;

import mq.a_2;

public final class DataModule_Companion_ProvideDataStoreFactory implements e_2<DataStore> {
  private final a_2<Context> contextProvider;

  public DataModule_Companion_ProvideDataStoreFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get());
  }

  public static DataModule_Companion_ProvideDataStoreFactory create(a_2<Context> contextProvider) {
    return new DataModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore provideDataStore(Context context) {
    return j_2.f(DataModule.Companion.provideDataStore(context));
  }
}
