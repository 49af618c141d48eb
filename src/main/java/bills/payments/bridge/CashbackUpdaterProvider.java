package bills.payments.bridge;

import app.provision.data.GetBillsEnabledUseCase;
import app.provision.data.SetPrireMexStateUseCase;
import jq.e_2;
import mq.a_2;

public final class CashbackUpdaterProvider implements e_2<CashbackUpdaterImpl> {
  private final a_2<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider;

  private final a_2<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider;

  public CashbackUpdaterProvider(a_2<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider,
      a_2<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider) {
    this.isBillPaymentsEnabledUseCaseProvider = isBillPaymentsEnabledUseCaseProvider;
    this.setPrireMexStateUseCaseProvider = setPrireMexStateUseCaseProvider;
  }

  @Override
  public CashbackUpdaterImpl get() {
    return newInstance(isBillPaymentsEnabledUseCaseProvider.get(), setPrireMexStateUseCaseProvider.get());
  }

  public static CashbackUpdaterProvider create(a_2<GetBillsEnabledUseCase> isBillPaymentsEnabledUseCaseProvider,
      a_2<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider) {
    return new CashbackUpdaterProvider(isBillPaymentsEnabledUseCaseProvider, setPrireMexStateUseCaseProvider);
  }

  public static CashbackUpdaterImpl newInstance(GetBillsEnabledUseCase isBillPaymentsEnabledUseCase,
      SetPrireMexStateUseCase setPrireMexStateUseCase) {
    return new CashbackUpdaterImpl(isBillPaymentsEnabledUseCase, setPrireMexStateUseCase);
  }
}
