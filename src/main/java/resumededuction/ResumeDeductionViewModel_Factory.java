package resumededuction;

import app.savings.usecases.GetArchivedWalletHistoryUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import ui.resumededuction.ResumeDeductionViewModel;

public final class ResumeDeductionViewModel_Factory implements Factory<ResumeDeductionViewModel> {
  private final Provider<GetArchivedWalletHistoryUseCase> resumeDeductionUseCaseProvider;

  public ResumeDeductionViewModel_Factory(Provider<GetArchivedWalletHistoryUseCase> resumeDeductionUseCaseProvider) {
    this.resumeDeductionUseCaseProvider = resumeDeductionUseCaseProvider;
  }

  @Override
  public ResumeDeductionViewModel get() {
    return newInstance(resumeDeductionUseCaseProvider.get());
  }

  public static ResumeDeductionViewModel_Factory create(Provider<GetArchivedWalletHistoryUseCase> resumeDeductionUseCaseProvider) {
    return new ResumeDeductionViewModel_Factory(resumeDeductionUseCaseProvider);
  }

  public static ResumeDeductionViewModel newInstance(GetArchivedWalletHistoryUseCase resumeDeductionUseCase) {
    return new ResumeDeductionViewModel(resumeDeductionUseCase);
  }
}
