/*
 * Dagger Factory for ResumeDeductionViewModel. get() reads the use case from its provider on each
 * call and passes it to newInstance, so every call builds a new view model; create wraps a
 * provider for the graph.
 */
package resumededuction;

import app.savings.usecases.GetArchivedWalletHistoryUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import ui.resumededuction.ResumeDeductionViewModel;

public final class ResumeDeductionViewModel_Factory implements Factory<ResumeDeductionViewModel> {
  private final Provider<GetArchivedWalletHistoryUseCase> getArchivedWalletHistoryUseCaseProvider;

  public ResumeDeductionViewModel_Factory(Provider<GetArchivedWalletHistoryUseCase> getArchivedWalletHistoryUseCaseProvider) {
    this.getArchivedWalletHistoryUseCaseProvider = getArchivedWalletHistoryUseCaseProvider;
  }

  @Override
  public ResumeDeductionViewModel get() {
    return newInstance(getArchivedWalletHistoryUseCaseProvider.get());
  }

  public static ResumeDeductionViewModel_Factory create(Provider<GetArchivedWalletHistoryUseCase> getArchivedWalletHistoryUseCaseProvider) {
    return new ResumeDeductionViewModel_Factory(getArchivedWalletHistoryUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from a use case it already has.
   */
  public static ResumeDeductionViewModel newInstance(GetArchivedWalletHistoryUseCase getArchivedWalletHistoryUseCase) {
    return new ResumeDeductionViewModel(getArchivedWalletHistoryUseCase);
  }
}
