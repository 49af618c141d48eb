/*
 * Dagger factory for MerchantsViewModel: get() asks the held provider for a FetchAltItemsUseCase
 * and passes it to newInstance, which constructs the view model, so each call yields a new one.
 * create() builds the factory from that provider.
 */
package billpayments.merchants;

import app.billers.FetchAltItemsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MerchantsViewModelProvider implements Factory<MerchantsViewModel> {
  private final Provider<FetchAltItemsUseCase> fetchAltItemsUseCaseProvider;

  public MerchantsViewModelProvider(Provider<FetchAltItemsUseCase> fetchAltItemsUseCaseProvider) {
    this.fetchAltItemsUseCaseProvider = fetchAltItemsUseCaseProvider;
  }

  @Override
  public MerchantsViewModel get() {
    return newInstance(fetchAltItemsUseCaseProvider.get());
  }

  public static MerchantsViewModelProvider create(Provider<FetchAltItemsUseCase> fetchAltItemsUseCaseProvider) {
    return new MerchantsViewModelProvider(fetchAltItemsUseCaseProvider);
  }

  public static MerchantsViewModel newInstance(FetchAltItemsUseCase fetchAltItemsUseCase) {
    return new MerchantsViewModel(fetchAltItemsUseCase);
  }
}
