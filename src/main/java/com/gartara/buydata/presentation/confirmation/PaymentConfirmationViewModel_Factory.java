/*
 * Builds PaymentConfirmationViewModel from four providers. The constructor and create only store
 * the providers. get asks each provider for a value at call time and passes the values to
 * newInstance, so each get builds a new view model, and whether the use cases are shared depends
 * on the providers. newInstance can also be called directly with ready dependencies.
 */
package com.gartara.buydata.presentation.confirmation;

import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;
import com.gartara.buydata.domain.usecase.PurchaseUseCase;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationViewModel_Factory implements Factory<PaymentConfirmationViewModel> {
  /**
   * Keeping providers instead of values means nothing is resolved until get is called.
   */
  private final Provider<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider;

  private final Provider<BuyDataAppCommunicationChannel> communicationChannelProvider;

  public PaymentConfirmationViewModel_Factory(
      Provider<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      Provider<BuyDataAppCommunicationChannel> communicationChannelProvider) {
    this.observeWalletBalanceUseCaseProvider = observeWalletBalanceUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.getCashbackPercentageUseCaseProvider = getCashbackPercentageUseCaseProvider;
    this.communicationChannelProvider = communicationChannelProvider;
  }

  @Override
  public PaymentConfirmationViewModel get() {
    // Values are fetched in constructor order: balance, purchase, cashback, then channel.
    return newInstance(observeWalletBalanceUseCaseProvider.get(), purchaseUseCaseProvider.get(), getCashbackPercentageUseCaseProvider.get(), communicationChannelProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static PaymentConfirmationViewModel_Factory create(
      Provider<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      Provider<BuyDataAppCommunicationChannel> communicationChannelProvider) {
    return new PaymentConfirmationViewModel_Factory(observeWalletBalanceUseCaseProvider, purchaseUseCaseProvider, getCashbackPercentageUseCaseProvider, communicationChannelProvider);
  }

  /**
   * A plain constructor call with no caching, so each call returns a new view model.
   */
  public static PaymentConfirmationViewModel newInstance(
      ObserveWalletBalanceUseCase observeWalletBalanceUseCase, PurchaseUseCase purchaseUseCase,
      GetCashbackPercentageUseCase getCashbackPercentageUseCase,
      BuyDataAppCommunicationChannel communicationChannel) {
    return new PaymentConfirmationViewModel(observeWalletBalanceUseCase, purchaseUseCase, getCashbackPercentageUseCase, communicationChannel);
  }
}
