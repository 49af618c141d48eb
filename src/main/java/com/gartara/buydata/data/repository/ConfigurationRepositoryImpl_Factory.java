/*
 * Creates ConfigurationRepositoryImpl objects for Dagger, taking a ConfigurationStore from a
 * provider at each get().
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.local.ConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<ConfigurationStore> configurationStoreProvider;

  public ConfigurationRepositoryImpl_Factory(Provider<ConfigurationStore> configurationStoreProvider) {
    this.configurationStoreProvider = configurationStoreProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // The store is fetched on every call, not once in the constructor, so the provider's own
    // scoping decides whether repositories share a store.
    return newInstance(configurationStoreProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(Provider<ConfigurationStore> configurationStoreProvider) {
    return new ConfigurationRepositoryImpl_Factory(configurationStoreProvider);
  }

  /**
   * Builds the repository without a provider, for callers that already hold a store.
   */
  public static ConfigurationRepositoryImpl newInstance(ConfigurationStore configurationStore) {
    return new ConfigurationRepositoryImpl(configurationStore);
  }
}
