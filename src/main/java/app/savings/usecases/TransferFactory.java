package app.savings.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * clockProvider supplies the InteractorProvider and ledgerProvider the GetOpeningBalanceUseCase;
 * go by the types. Each get() builds a new use case in newInstance's argument order.
 */
public final class TransferFactory implements Factory<CheckCanCreateWalletUseCase> {
  private final Provider<InteractorProvider> clockProvider;

  private final Provider<GetOpeningBalanceUseCase> ledgerProvider;

  public TransferFactory(Provider<InteractorProvider> clockProvider,
      Provider<GetOpeningBalanceUseCase> ledgerProvider) {
    this.clockProvider = clockProvider;
    this.ledgerProvider = ledgerProvider;
  }

  public static TransferFactory create(Provider<InteractorProvider> clockProvider,
      Provider<GetOpeningBalanceUseCase> ledgerProvider) {
    return new TransferFactory(clockProvider, ledgerProvider);
  }

  public static CheckCanCreateWalletUseCase newInstance(InteractorProvider bridgeManager,
      GetOpeningBalanceUseCase openingBalanceUseCase) {
    return new CheckCanCreateWalletUseCase(bridgeManager, openingBalanceUseCase);
  }

  @Override
  public CheckCanCreateWalletUseCase get() {
    return newInstance(clockProvider.get(), ledgerProvider.get());
  }
}
