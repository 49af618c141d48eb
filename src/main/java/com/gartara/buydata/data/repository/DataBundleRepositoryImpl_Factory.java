/*
 * Creates DataBundleRepositoryImpl objects for Dagger from two providers: one for the retrofit
 * service and one for InteractorProvider. get() reads both providers and passes the results to
 * newInstance, which calls the constructor with the arguments in the same order. create builds a
 * factory around the two providers.
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBundleRepositoryImpl_Factory implements Factory<DataBundleRepositoryImpl> {
  private final Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider;

  /**
   * This is a Provider whose element type is InteractorProvider, which is why the field name
   * repeats the word.
   */
  private final Provider<InteractorProvider> interactorProviderProvider;

  public DataBundleRepositoryImpl_Factory(Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, Provider<InteractorProvider> interactorProviderProvider) {
    this.dataBundleRetrofitServiceProvider = dataBundleRetrofitServiceProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public DataBundleRepositoryImpl get() {
    // Both providers are read on each call, so every get() returns a new repository.
    return newInstance(dataBundleRetrofitServiceProvider.get(), interactorProviderProvider.get());
  }

  public static DataBundleRepositoryImpl_Factory create(Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, Provider<InteractorProvider> interactorProviderProvider) {
    return new DataBundleRepositoryImpl_Factory(dataBundleRetrofitServiceProvider, interactorProviderProvider);
  }

  public static DataBundleRepositoryImpl newInstance(DataBundleRetrofitService dataBundleRetrofitService, InteractorProvider interactorProvider) {
    return new DataBundleRepositoryImpl(dataBundleRetrofitService, interactorProvider);
  }
}
