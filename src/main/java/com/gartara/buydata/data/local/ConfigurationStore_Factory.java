/*
 * Builds ConfigurationStore objects for Dagger from a provider of DataStore. Each get() takes a
 * DataStore from that provider and passes it to newInstance, which runs the constructor. create
 * wraps a provider in a new factory, and newInstance serves callers that already hold a DataStore.
 */
package com.gartara.buydata.data.local;

import app.datastore.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationStore_Factory implements Factory<ConfigurationStore> {
  private final Provider<DataStore> dataStoreManagerProvider;

  public ConfigurationStore_Factory(Provider<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ConfigurationStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static ConfigurationStore_Factory create(Provider<DataStore> dataStoreManagerProvider) {
    return new ConfigurationStore_Factory(dataStoreManagerProvider);
  }

  public static ConfigurationStore newInstance(DataStore dataStoreManager) {
    return new ConfigurationStore(dataStoreManager);
  }
}
