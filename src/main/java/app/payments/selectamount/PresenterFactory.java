/*
 * Builds the domestic select-amount view model from four dependencies: get() resolves each
 * provider once and passes the results to newInstance, which calls the constructor. The
 * constructor and create only store the providers, so no dependency is resolved until get() runs.
 * newInstance lets a caller that already holds the four objects skip the providers entirely.
 */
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
  /**
   * One provider per constructor argument; all four are asked again on every get(), so unscoped
   * providers hand each new view model its own dependencies.
   */
  private final Provider<GetBillsSummaryUseCase> getBillsSummaryUseCaseProvider;

  private final Provider<AmountRangesUseCase> amountRangesUseCaseProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  public PresenterFactory(Provider<GetBillsSummaryUseCase> getBillsSummaryUseCaseProvider,
      Provider<AmountRangesUseCase> amountRangesUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    this.getBillsSummaryUseCaseProvider = getBillsSummaryUseCaseProvider;
    this.amountRangesUseCaseProvider = amountRangesUseCaseProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
  }

  @Override
  public DomesticSelectAmountViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the providers after it are
    // not called and no view model is built.
    return newInstance(getBillsSummaryUseCaseProvider.get(), amountRangesUseCaseProvider.get(), interactorProviderProvider.get(), validateCustomerRefUseCaseProvider.get());
  }

  public static PresenterFactory create(
      Provider<GetBillsSummaryUseCase> getBillsSummaryUseCaseProvider,
      Provider<AmountRangesUseCase> amountRangesUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    // Equivalent to calling the constructor directly; it adds no caching or checks.
    return new PresenterFactory(getBillsSummaryUseCaseProvider, amountRangesUseCaseProvider, interactorProviderProvider, validateCustomerRefUseCaseProvider);
  }

  public static DomesticSelectAmountViewModel newInstance(GetBillsSummaryUseCase getBillsSummaryUseCase,
      AmountRangesUseCase amountRangesUseCase, InteractorProvider interactorProvider,
      ValidateCustomerRefUseCase validateCustomerRefUseCase) {
    // Pure pass-through: no argument is checked or changed, so a null reaches the constructor as
    // is.
    return new DomesticSelectAmountViewModel(getBillsSummaryUseCase, amountRangesUseCase, interactorProvider, validateCustomerRefUseCase);
  }
}
