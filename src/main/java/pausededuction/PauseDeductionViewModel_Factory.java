/*
 * Supplies PauseDeductionViewModel instances from a GetWalletHistoryUseCase provider. get()
 * resolves the use case at call time and passes it to newInstance, which calls the constructor, so
 * every get() yields a new view model. create() only wraps the provider, and newInstance serves
 * callers that already hold the use case.
 */
package pausededuction;

import app.savings.usecases.GetWalletHistoryUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.pauseDeduction.PauseDeductionViewModel;

public final class PauseDeductionViewModel_Factory implements Factory<PauseDeductionViewModel> {
  private final Provider<GetWalletHistoryUseCase> getWalletHistoryUseCaseProvider;

  public PauseDeductionViewModel_Factory(Provider<GetWalletHistoryUseCase> getWalletHistoryUseCaseProvider) {
    this.getWalletHistoryUseCaseProvider = getWalletHistoryUseCaseProvider;
  }

  @Override
  public PauseDeductionViewModel get() {
    return newInstance(getWalletHistoryUseCaseProvider.get());
  }

  public static PauseDeductionViewModel_Factory create(Provider<GetWalletHistoryUseCase> getWalletHistoryUseCaseProvider) {
    return new PauseDeductionViewModel_Factory(getWalletHistoryUseCaseProvider);
  }

  public static PauseDeductionViewModel newInstance(GetWalletHistoryUseCase getWalletHistoryUseCase) {
    return new PauseDeductionViewModel(getWalletHistoryUseCase);
  }
}
