/*
 * Dagger factory for CashbackUpdaterImpl. get() resolves a GetBillsEnabledUseCase and a
 * SetPrireMexStateUseCase from the two held providers and passes them to newInstance, so each call
 * builds a new updater. create() wraps the same two providers for the component.
 */
package bills.payments.bridge;

import app.provision.data.GetBillsEnabledUseCase;
import app.provision.data.SetPrireMexStateUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackUpdaterProvider implements Factory<CashbackUpdaterImpl> {
  private final Provider<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider;

  private final Provider<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider;

  public CashbackUpdaterProvider(Provider<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider,
      Provider<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider) {
    this.isBillPaymentsEnabledUseCaseProvider = isBillPaymentsEnabledUseCaseProvider;
    this.setPrireMexStateUseCaseProvider = setPrireMexStateUseCaseProvider;
  }

  @Override
  public CashbackUpdaterImpl get() {
    return newInstance(isBillPaymentsEnabledUseCaseProvider.get(), setPrireMexStateUseCaseProvider.get());
  }

  public static CashbackUpdaterProvider create(Provider<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider,
      Provider<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider) {
    return new CashbackUpdaterProvider(isBillPaymentsEnabledUseCaseProvider, setPrireMexStateUseCaseProvider);
  }

  /**
   * The bills-enabled use case goes first and the state setter second, the order in which the
   * CashbackUpdaterImpl constructor receives them.
   */
  public static CashbackUpdaterImpl newInstance(GetBillsEnabledUseCase isBillPaymentsEnabledUseCase,
      SetPrireMexStateUseCase setPrireMexStateUseCase) {
    return new CashbackUpdaterImpl(isBillPaymentsEnabledUseCase, setPrireMexStateUseCase);
  }
}
