package com.gartara.buydata.presentation.confirmation;

import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;
import com.gartara.buydata.domain.usecase.PurchaseUseCase;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;

import jq.e_2;

import mq.a_2;

public final class PaymentConfirmationViewModel_Factory implements e_2<PaymentConfirmationViewModel> {
  private final a_2<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider;

  private final a_2<PurchaseUseCase> purchaseUseCaseProvider;

  private final a_2<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider;

  private final a_2<BuyDataAppCommunicationChannel> communicationChannelProvider;

  public PaymentConfirmationViewModel_Factory(
      a_2<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider,
      a_2<PurchaseUseCase> purchaseUseCaseProvider,
      a_2<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      a_2<BuyDataAppCommunicationChannel> communicationChannelProvider) {
    this.observeWalletBalanceUseCaseProvider = observeWalletBalanceUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.getCashbackPercentageUseCaseProvider = getCashbackPercentageUseCaseProvider;
    this.communicationChannelProvider = communicationChannelProvider;
  }

  @Override
  public PaymentConfirmationViewModel get() {
    return newInstance(observeWalletBalanceUseCaseProvider.get(), purchaseUseCaseProvider.get(), getCashbackPercentageUseCaseProvider.get(), communicationChannelProvider.get());
  }

  public static PaymentConfirmationViewModel_Factory create(
      a_2<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider,
      a_2<PurchaseUseCase> purchaseUseCaseProvider,
      a_2<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      a_2<BuyDataAppCommunicationChannel> communicationChannelProvider) {
    return new PaymentConfirmationViewModel_Factory(observeWalletBalanceUseCaseProvider, purchaseUseCaseProvider, getCashbackPercentageUseCaseProvider, communicationChannelProvider);
  }

  public static PaymentConfirmationViewModel newInstance(
      ObserveWalletBalanceUseCase observeWalletBalanceUseCase, PurchaseUseCase purchaseUseCase,
      GetCashbackPercentageUseCase getCashbackPercentageUseCase,
      BuyDataAppCommunicationChannel communicationChannel) {
    return new PaymentConfirmationViewModel(observeWalletBalanceUseCase, purchaseUseCase, getCashbackPercentageUseCase, communicationChannel);
  }
}
