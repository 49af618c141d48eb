package billpayments.merchants;

import app.billers.FetchAltItemsUseCase;
import jq.e_2;
import mq.a_2;

public final class MerchantsViewModelProvider implements e_2<MerchantsViewModel> {
  private final a_2<FetchAltItemsUseCase> getMerchantsUseCaseProvider;

  public MerchantsViewModelProvider(a_2<FetchAltItemsUseCase> getMerchantsUseCaseProvider) {
    this.getMerchantsUseCaseProvider = getMerchantsUseCaseProvider;
  }

  @Override
  public MerchantsViewModel get() {
    return newInstance(getMerchantsUseCaseProvider.get());
  }

  public static MerchantsViewModelProvider create(a_2<FetchAltItemsUseCase> getMerchantsUseCaseProvider) {
    return new MerchantsViewModelProvider(getMerchantsUseCaseProvider);
  }

  public static MerchantsViewModel newInstance(FetchAltItemsUseCase getMerchantsUseCase) {
    return new MerchantsViewModel(getMerchantsUseCase);
  }
}
