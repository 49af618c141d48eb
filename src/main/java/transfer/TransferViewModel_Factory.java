/*
 * Builds TransferViewModel for the dependency graph from a TransferUseCase provider and a
 * RefreshSavingsUseCase provider; both are read only when get() runs.
 */
package transfer;

import app.savings.usecases.RefreshSavingsUseCase;
import app.savings.usecases.TransferUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.transfer.TransferViewModel;

public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<TransferUseCase> transferUseCaseProvider;

  private final Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider;

  public TransferViewModel_Factory(Provider<TransferUseCase> transferUseCaseProvider,
      Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider) {
    this.transferUseCaseProvider = transferUseCaseProvider;
    this.refreshSavingsUseCaseProvider = refreshSavingsUseCaseProvider;
  }

  @Override
  public TransferViewModel get() {
    // Reads both providers on every call and returns a new view model each time; the factory
    // itself holds no instance.
    return newInstance(transferUseCaseProvider.get(), refreshSavingsUseCaseProvider.get());
  }

  /**
   * Stores the providers without reading them, so creating the factory builds neither use case.
   */
  public static TransferViewModel_Factory create(Provider<TransferUseCase> transferUseCaseProvider,
      Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider) {
    return new TransferViewModel_Factory(transferUseCaseProvider, refreshSavingsUseCaseProvider);
  }

  public static TransferViewModel newInstance(TransferUseCase transferUseCase,
      RefreshSavingsUseCase refreshSavingsUseCase) {
    return new TransferViewModel(transferUseCase, refreshSavingsUseCase);
  }
}
