/*
 * Wires MobileMoneyDepositFormViewModel purely through its constructor: get() resolves six stored
 * suppliers and passes their values, in a fixed order, to newInstance. Unlike the session and
 * agreement factories, no member injection or DoubleCheck.lazy is used, so every dependency is
 * fetched before the view model exists.
 */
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
 * Builds a new MobileMoneyDepositFormViewModel on each get() from six suppliers.
 */
public final class SyncWorkerFactory implements Factory<MobileMoneyDepositFormViewModel> {
  /**
   * First of the six, so it is the first supplier asked on each get().
   */
  private final Provider<GetCachedConfigurationUseCase> getCachedConfigurationUseCaseProvider;

  private final Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider;

  private final Provider<GetFeesUseCase> getFeesUseCaseProvider;

  private final Provider<RequestOtpVerificationUseCase> requestOtpVerificationUseCaseProvider;

  /**
   * Its InteractorProvider is the fifth constructor argument here, while other factories hand this
   * type to injectImageLoader instead.
   */
  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<GetPendingTopUpStatusUseCase> getPendingTopUpStatusUseCaseProvider;

  /**
   * Stores the suppliers without calling them; nothing is resolved until get().
   */
  public SyncWorkerFactory(Provider<GetCachedConfigurationUseCase> getCachedConfigurationUseCaseProvider,
      Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider, Provider<GetFeesUseCase> getFeesUseCaseProvider,
      Provider<RequestOtpVerificationUseCase> requestOtpVerificationUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<GetPendingTopUpStatusUseCase> getPendingTopUpStatusUseCaseProvider) {
    this.getCachedConfigurationUseCaseProvider = getCachedConfigurationUseCaseProvider;
    this.getLastUsedNumbersUseCaseProvider = getLastUsedNumbersUseCaseProvider;
    this.getFeesUseCaseProvider = getFeesUseCaseProvider;
    this.requestOtpVerificationUseCaseProvider = requestOtpVerificationUseCaseProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.getPendingTopUpStatusUseCaseProvider = getPendingTopUpStatusUseCaseProvider;
  }

  public static SyncWorkerFactory create(Provider<GetCachedConfigurationUseCase> getCachedConfigurationUseCaseProvider,
      Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider, Provider<GetFeesUseCase> getFeesUseCaseProvider,
      Provider<RequestOtpVerificationUseCase> requestOtpVerificationUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<GetPendingTopUpStatusUseCase> getPendingTopUpStatusUseCaseProvider) {
    // Each Provider has a distinct type argument, so passing these in the wrong order fails to
    // compile rather than wiring the wrong supplier.
    return new SyncWorkerFactory(getCachedConfigurationUseCaseProvider, getLastUsedNumbersUseCaseProvider, getFeesUseCaseProvider, requestOtpVerificationUseCaseProvider, interactorProviderProvider, getPendingTopUpStatusUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the suppliers; the six must
   * be passed in this order, which get() mirrors.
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
    // The six get() calls run left to right; if any throws, the rest are skipped and no view model
    // is built. Each call returns a new view model, whatever the suppliers' scoping.
    return newInstance(getCachedConfigurationUseCaseProvider.get(), getLastUsedNumbersUseCaseProvider.get(), getFeesUseCaseProvider.get(), requestOtpVerificationUseCaseProvider.get(), interactorProviderProvider.get(), getPendingTopUpStatusUseCaseProvider.get());
  }
}
