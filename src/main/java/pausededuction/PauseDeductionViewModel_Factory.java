package pausededuction;

import app.savings.usecases.GetWalletHistoryUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.pauseDeduction.PauseDeductionViewModel;

public final class PauseDeductionViewModel_Factory implements Factory<PauseDeductionViewModel> {
  private final Provider<GetWalletHistoryUseCase> pauseDeductionUseCaseProvider;

  public PauseDeductionViewModel_Factory(Provider<GetWalletHistoryUseCase> pauseDeductionUseCaseProvider) {
    this.pauseDeductionUseCaseProvider = pauseDeductionUseCaseProvider;
  }

  @Override
  public PauseDeductionViewModel get() {
    return newInstance(pauseDeductionUseCaseProvider.get());
  }

  public static PauseDeductionViewModel_Factory create(Provider<GetWalletHistoryUseCase> pauseDeductionUseCaseProvider) {
    return new PauseDeductionViewModel_Factory(pauseDeductionUseCaseProvider);
  }

  public static PauseDeductionViewModel newInstance(GetWalletHistoryUseCase pauseDeductionUseCase) {
    return new PauseDeductionViewModel(pauseDeductionUseCase);
  }
}
