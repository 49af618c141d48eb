/*
 * Builds InteractorImpl objects from four use-case providers: refresh, get, observe and nuke.
 * get() asks every provider for a value on each call and passes the values to the constructor in
 * that order, while newInstance builds one from objects the caller already holds and skips the
 * providers. Nothing here caches, so whether two InteractorImpl share a use case depends only on
 * the providers.
 */
package com.gartara.wallet_interest.api;

import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider;

  private final Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider;

  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  private final Provider<NukeUseCase> nukeUseCaseProvider;

  public InteractorImpl_Factory(
      Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider,
      Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider,
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    this.refreshWalletInterestUseCaseProvider = refreshWalletInterestUseCaseProvider;
    this.getWalletInterestUseCaseProvider = getWalletInterestUseCaseProvider;
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
    this.nukeUseCaseProvider = nukeUseCaseProvider;
  }

  @Override
  public InteractorImpl get() {
    // Java evaluates these arguments left to right, refresh first and nuke last, so a provider
    // that throws stops the later ones from being asked.
    return newInstance(refreshWalletInterestUseCaseProvider.get(), getWalletInterestUseCaseProvider.get(), observeWalletInterestUseCaseProvider.get(), nukeUseCaseProvider.get());
  }

  public static InteractorImpl_Factory create(
      Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider,
      Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider,
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    return new InteractorImpl_Factory(refreshWalletInterestUseCaseProvider, getWalletInterestUseCaseProvider, observeWalletInterestUseCaseProvider, nukeUseCaseProvider);
  }

  /**
   * The parameter order must match the InteractorImpl constructor, because the values are passed
   * straight through.
   */
  public static InteractorImpl newInstance(
      RefreshWalletInterestUseCase refreshWalletInterestUseCase,
      GetWalletInterestUseCase getWalletInterestUseCase,
      ObserveWalletInterestUseCase observeWalletInterestUseCase, NukeUseCase nukeUseCase) {
    return new InteractorImpl(refreshWalletInterestUseCase, getWalletInterestUseCase, observeWalletInterestUseCase, nukeUseCase);
  }
}
