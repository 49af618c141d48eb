package billpayments.merchants;

import app.billers.FetchAltItemsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MerchantsViewModelProvider implements Factory<MerchantsViewModel> {
  private final Provider<FetchAltItemsUseCase> getMerchantsUseCaseProvider;

  public MerchantsViewModelProvider(Provider<FetchAltItemsUseCase> getMerchantsUseCaseProvider) {
    this.getMerchantsUseCaseProvider = getMerchantsUseCaseProvider;
  }

  @Override
  public MerchantsViewModel get() {
    return newInstance(getMerchantsUseCaseProvider.get());
  }

  public static MerchantsViewModelProvider create(Provider<FetchAltItemsUseCase> getMerchantsUseCaseProvider) {
    return new MerchantsViewModelProvider(getMerchantsUseCaseProvider);
  }

  public static MerchantsViewModel newInstance(FetchAltItemsUseCase getMerchantsUseCase) {
    return new MerchantsViewModel(getMerchantsUseCase);
  }
}
