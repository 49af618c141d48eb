/*
 * Builds BillDetailsViewModel instances for Dagger. Each get() call asks the stored provider for a
 * GetBillDetailsUseCase and hands it to newInstance, which calls the view model constructor, so
 * every call returns a new view model. The static create and newInstance let callers build the
 * factory or the view model directly without going through get().
 */
package com.gartara.buydata.presentation.details;

import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailsViewModel_Factory implements dagger.internal.Factory<BillDetailsViewModel> {
  private final Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider;

  public BillDetailsViewModel_Factory(
      Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider) {
    this.getBillDetailsUseCaseProvider = getBillDetailsUseCaseProvider;
  }

  @Override
  public BillDetailsViewModel get() {
    return newInstance(getBillDetailsUseCaseProvider.get());
  }

  public static BillDetailsViewModel_Factory create(
      Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider) {
    return new BillDetailsViewModel_Factory(getBillDetailsUseCaseProvider);
  }

  public static BillDetailsViewModel newInstance(GetBillDetailsUseCase getBillDetailsUseCase) {
    return new BillDetailsViewModel(getBillDetailsUseCase);
  }
}
