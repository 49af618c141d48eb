package transfer;

import app.savings.usecases.RefreshSavingsUseCase;
import app.savings.usecases.TransferUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.transfer.TransferViewModel;

public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<TransferUseCase> transferUseCaseProvider;

  private final Provider<RefreshSavingsUseCase> getMainWalletUseCaseProvider;

  public TransferViewModel_Factory(Provider<TransferUseCase> transferUseCaseProvider,
      Provider<RefreshSavingsUseCase> getMainWalletUseCaseProvider) {
    this.transferUseCaseProvider = transferUseCaseProvider;
    this.getMainWalletUseCaseProvider = getMainWalletUseCaseProvider;
  }

  @Override
  public TransferViewModel get() {
    return newInstance(transferUseCaseProvider.get(), getMainWalletUseCaseProvider.get());
  }

  public static TransferViewModel_Factory create(Provider<TransferUseCase> transferUseCaseProvider,
      Provider<RefreshSavingsUseCase> getMainWalletUseCaseProvider) {
    return new TransferViewModel_Factory(transferUseCaseProvider, getMainWalletUseCaseProvider);
  }

  public static TransferViewModel newInstance(TransferUseCase transferUseCase,
      RefreshSavingsUseCase getMainWalletUseCase) {
    return new TransferViewModel(transferUseCase, getMainWalletUseCase);
  }
}
