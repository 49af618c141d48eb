package com.gartara.buydata.data.local;

import app.datastore.DataStore;

import jq.e_2;

import mq.a_2;

public final class ConfigurationStore_Factory implements e_2<ConfigurationStore> {
  private final a_2<DataStore> dataStoreManagerProvider;

  public ConfigurationStore_Factory(a_2<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ConfigurationStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static ConfigurationStore_Factory create(a_2<DataStore> dataStoreManagerProvider) {
    return new ConfigurationStore_Factory(dataStoreManagerProvider);
  }

  public static ConfigurationStore newInstance(DataStore dataStoreManager) {
    return new ConfigurationStore(dataStoreManager);
  }
}
