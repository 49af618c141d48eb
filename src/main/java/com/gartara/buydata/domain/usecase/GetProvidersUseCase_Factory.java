package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.DataBundleRepository;

import jq.e_2;

import mq.a_2;

/**
 * Builds GetProvidersUseCase from the DataBundleRepository reached through repositoryProvider.
 */
public final class GetProvidersUseCase_Factory implements e_2<GetProvidersUseCase> {
  private final a_2<DataBundleRepository> repositoryProvider;

  public GetProvidersUseCase_Factory(a_2<DataBundleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProvidersUseCase get() {
    // Each call fetches the repository again and constructs a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetProvidersUseCase_Factory create(
      a_2<DataBundleRepository> repositoryProvider) {
    return new GetProvidersUseCase_Factory(repositoryProvider);
  }

  public static GetProvidersUseCase newInstance(DataBundleRepository repository) {
    return new GetProvidersUseCase(repository);
  }
}
