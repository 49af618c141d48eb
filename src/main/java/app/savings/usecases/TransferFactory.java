/*
 * Assembles a CheckCanCreateWalletUseCase from an InteractorProvider and a
 * GetOpeningBalanceUseCase; nothing besides the two suppliers is stored, and a supplier that
 * throws stops get() before the use case is constructed.
 */
package app.savings.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * interactorProviderProvider supplies the InteractorProvider and getOpeningBalanceUseCaseProvider the GetOpeningBalanceUseCase;
 * go by the types. Each get() builds a new use case in newInstance's argument order.
 */
public final class TransferFactory implements Factory<CheckCanCreateWalletUseCase> {
  private final Provider<InteractorProvider> interactorProviderProvider;

  /**
   * WalletFactory in this package builds GetOpeningBalanceUseCase from a WalletRepository, so this
   * dependency reaches a repository one level down.
   */
  private final Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider;

  public TransferFactory(Provider<InteractorProvider> interactorProviderProvider,
      Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
    this.getOpeningBalanceUseCaseProvider = getOpeningBalanceUseCaseProvider;
  }

  public static TransferFactory create(Provider<InteractorProvider> interactorProviderProvider,
      Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider) {
    return new TransferFactory(interactorProviderProvider, getOpeningBalanceUseCaseProvider);
  }

  /**
   * Static route that skips both suppliers; the parameter bridgeManager takes the
   * InteractorProvider, so a caller already holding both dependencies can build the use case
   * directly.
   */
  public static CheckCanCreateWalletUseCase newInstance(InteractorProvider bridgeManager,
      GetOpeningBalanceUseCase openingBalanceUseCase) {
    return new CheckCanCreateWalletUseCase(bridgeManager, openingBalanceUseCase);
  }

  @Override
  public CheckCanCreateWalletUseCase get() {
    return newInstance(interactorProviderProvider.get(), getOpeningBalanceUseCaseProvider.get());
  }
}
