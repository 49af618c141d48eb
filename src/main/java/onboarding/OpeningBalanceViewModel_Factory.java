/*
 * Supplies IntroductionViewModel instances. get() resolves the opening-balance and main-wallet use
 * cases from their providers and passes them, in that order, to newInstance, which calls the
 * constructor, so each call returns a new view model. create() wraps the two providers without
 * resolving them, and newInstance serves callers that already hold both use cases.
 */
package onboarding;

import app.savings.IntroductionViewModel;
import app.savings.usecases.GetMainWalletUseCase;
import app.savings.usecases.GetOpeningBalanceUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OpeningBalanceViewModel_Factory implements Factory<IntroductionViewModel> {
  private final Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider;

  private final Provider<GetMainWalletUseCase> getMainWalletUseCaseProvider;

  public OpeningBalanceViewModel_Factory(Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider,
      Provider<GetMainWalletUseCase> getMainWalletUseCaseProvider) {
    this.getOpeningBalanceUseCaseProvider = getOpeningBalanceUseCaseProvider;
    this.getMainWalletUseCaseProvider = getMainWalletUseCaseProvider;
  }

  @Override
  public IntroductionViewModel get() {
    // The opening-balance provider is resolved before the main-wallet one, since Java evaluates
    // arguments left to right.
    return newInstance(getOpeningBalanceUseCaseProvider.get(), getMainWalletUseCaseProvider.get());
  }

  public static OpeningBalanceViewModel_Factory create(Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider,
      Provider<GetMainWalletUseCase> getMainWalletUseCaseProvider) {
    return new OpeningBalanceViewModel_Factory(getOpeningBalanceUseCaseProvider, getMainWalletUseCaseProvider);
  }

  public static IntroductionViewModel newInstance(GetOpeningBalanceUseCase getOpeningBalanceUseCase,
      GetMainWalletUseCase getMainWalletUseCase) {
    return new IntroductionViewModel(getOpeningBalanceUseCase, getMainWalletUseCase);
  }
}
