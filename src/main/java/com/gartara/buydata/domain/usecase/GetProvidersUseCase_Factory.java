/*
 * Dagger factory for GetProvidersUseCase. Each get() obtains a DataBundleRepository from its
 * provider at that moment and passes it to newInstance, so every call constructs a fresh use case.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.DataBundleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetProvidersUseCase from the DataBundleRepository reached through dataBundleRepositoryProvider.
 */
public final class GetProvidersUseCase_Factory implements Factory<GetProvidersUseCase> {
  private final Provider<DataBundleRepository> dataBundleRepositoryProvider;

  public GetProvidersUseCase_Factory(Provider<DataBundleRepository> dataBundleRepositoryProvider) {
    this.dataBundleRepositoryProvider = dataBundleRepositoryProvider;
  }

  @Override
  public GetProvidersUseCase get() {
    return newInstance(dataBundleRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; no repository is obtained until get() is called on the
   * returned factory.
   */
  public static GetProvidersUseCase_Factory create(
      Provider<DataBundleRepository> dataBundleRepositoryProvider) {
    return new GetProvidersUseCase_Factory(dataBundleRepositoryProvider);
  }

  public static GetProvidersUseCase newInstance(DataBundleRepository dataBundleRepository) {
    return new GetProvidersUseCase(dataBundleRepository);
  }
}
