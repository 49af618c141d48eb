package deposit.form;

import app.provision.domain.GetCachedConfigurationUseCase;
import app.provision.domain.GetFeesUseCase;
import app.provision.domain.GetLastUsedNumbersUseCase;
import app.provision.domain.GetPendingTopUpStatusUseCase;
import app.provision.domain.RequestOtpVerificationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds a new MobileMoneyDepositFormViewModel on each get() from six suppliers. Identify each
 * field by its type argument, not its name: clockProvider carries GetFeesUseCase and cacheProvider
 * the InteractorProvider.
 */
public final class SyncWorkerFactory implements Factory<MobileMoneyDepositFormViewModel> {
  private final Provider<GetCachedConfigurationUseCase> configProvider;

  private final Provider<GetLastUsedNumbersUseCase> storeProvider;

  private final Provider<GetFeesUseCase> clockProvider;

  private final Provider<RequestOtpVerificationUseCase> networkProvider;

  private final Provider<InteractorProvider> cacheProvider;

  private final Provider<GetPendingTopUpStatusUseCase> queueProvider;

  public SyncWorkerFactory(Provider<GetCachedConfigurationUseCase> configProvider,
      Provider<GetLastUsedNumbersUseCase> storeProvider, Provider<GetFeesUseCase> clockProvider,
      Provider<RequestOtpVerificationUseCase> networkProvider,
      Provider<InteractorProvider> cacheProvider,
      Provider<GetPendingTopUpStatusUseCase> queueProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.queueProvider = queueProvider;
  }

  public static SyncWorkerFactory create(Provider<GetCachedConfigurationUseCase> configProvider,
      Provider<GetLastUsedNumbersUseCase> storeProvider, Provider<GetFeesUseCase> clockProvider,
      Provider<RequestOtpVerificationUseCase> networkProvider,
      Provider<InteractorProvider> cacheProvider,
      Provider<GetPendingTopUpStatusUseCase> queueProvider) {
    return new SyncWorkerFactory(configProvider, storeProvider, clockProvider, networkProvider, cacheProvider, queueProvider);
  }

  /**
   * Static, so callers that already hold the six use cases can build the view model without the
   * supplier fields.
   */
  public static MobileMoneyDepositFormViewModel newInstance(
      GetCachedConfigurationUseCase getCachedConfigurationUseCase,
      GetLastUsedNumbersUseCase getLastUsedNumbersUseCase, GetFeesUseCase getFeesUseCase,
      RequestOtpVerificationUseCase requestOtpVerificationUseCase,
      InteractorProvider interactorProvider,
      GetPendingTopUpStatusUseCase getPendingTopUpStatusUseCase) {
    return new MobileMoneyDepositFormViewModel(getCachedConfigurationUseCase, getLastUsedNumbersUseCase, getFeesUseCase, requestOtpVerificationUseCase, interactorProvider, getPendingTopUpStatusUseCase);
  }

  @Override
  public MobileMoneyDepositFormViewModel get() {
    // Arguments must follow newInstance's parameter order. Each supplier is asked for its value on
    // every call, not once at construction.
    return newInstance(configProvider.get(), storeProvider.get(), clockProvider.get(), networkProvider.get(), cacheProvider.get(), queueProvider.get());
  }
}
