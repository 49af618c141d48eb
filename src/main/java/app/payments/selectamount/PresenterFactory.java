package app.payments.selectamount;

import app.provision.data.AmountRangesUseCase;
import app.provision.data.GetBillsSummaryUseCase;
import bill.ValidateCustomerRefUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds a new DomesticSelectAmountViewModel on every get(). Nothing is cached here, so whether it is
 * shared depends on how this factory is bound.
 */
public final class PresenterFactory implements Factory<DomesticSelectAmountViewModel> {
  private final Provider<GetBillsSummaryUseCase> pagePresenterProvider;

  private final Provider<AmountRangesUseCase> settingsProviderProvider;

  private final Provider<InteractorProvider> loggerProvider;

  private final Provider<ValidateCustomerRefUseCase> repositoryProvider;

  public PresenterFactory(Provider<GetBillsSummaryUseCase> pagePresenterProvider,
      Provider<AmountRangesUseCase> settingsProviderProvider,
      Provider<InteractorProvider> loggerProvider,
      Provider<ValidateCustomerRefUseCase> repositoryProvider) {
    this.pagePresenterProvider = pagePresenterProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DomesticSelectAmountViewModel get() {
    // Each provider is asked once per get(), in constructor-argument order. Every argument has a
    // distinct type, so swapping two of them fails to compile.
    return newInstance(pagePresenterProvider.get(), settingsProviderProvider.get(), loggerProvider.get(), repositoryProvider.get());
  }

  public static PresenterFactory create(
      Provider<GetBillsSummaryUseCase> pagePresenterProvider,
      Provider<AmountRangesUseCase> settingsProviderProvider,
      Provider<InteractorProvider> loggerProvider,
      Provider<ValidateCustomerRefUseCase> repositoryProvider) {
    return new PresenterFactory(pagePresenterProvider, settingsProviderProvider, loggerProvider, repositoryProvider);
  }

  /**
   * Lets callers build the presenter from ready instances without any providers.
   */
  public static DomesticSelectAmountViewModel newInstance(GetBillsSummaryUseCase pagePresenter,
      AmountRangesUseCase settingsProvider, InteractorProvider logger,
      ValidateCustomerRefUseCase repository) {
    return new DomesticSelectAmountViewModel(pagePresenter, settingsProvider, logger, repository);
  }
}
