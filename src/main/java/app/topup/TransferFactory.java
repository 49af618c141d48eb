/*
 * Builds a MobileMoneyDepositConfigProviderImpl for Dagger from a DataStore, a
 * MobileMoneyDepositConfigCallback, an InteractorProvider and a TopUpUpdatesNotificator. Each
 * get() reads the four stored providers once, in that order, and passes the values to newInstance,
 * which calls the constructor. Every call therefore returns a separate object. The
 * TopUpUpdatesNotificator it needs is the type that TransferRepoFactory supplies.
 */
package app.topup;

import app.datastore.DataStore;

import app.payment.MobileMoneyDepositConfigCallback;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class TransferFactory implements Factory<MobileMoneyDepositConfigProviderImpl>  {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<TopUpUpdatesNotificator> topUpUpdatesNotificatorProvider;

  /**
   * Only stores the providers; none is read until get().
   */
  public TransferFactory(Provider<DataStore> dataStoreProvider,
      Provider<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<TopUpUpdatesNotificator> topUpUpdatesNotificatorProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.mobileMoneyDepositConfigCallbackProvider = mobileMoneyDepositConfigCallbackProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.topUpUpdatesNotificatorProvider = topUpUpdatesNotificatorProvider;
  }

  public static TransferFactory create(Provider<DataStore> dataStoreProvider,
      Provider<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<TopUpUpdatesNotificator> topUpUpdatesNotificatorProvider) {
    return new TransferFactory(dataStoreProvider, mobileMoneyDepositConfigCallbackProvider, interactorProviderProvider, topUpUpdatesNotificatorProvider);
  }

  /**
   * Builds the object from ready values without the providers. The four arguments have distinct
   * types, so they cannot be swapped unnoticed.
   */
  public static MobileMoneyDepositConfigProviderImpl newInstance(DataStore dataStore,
      MobileMoneyDepositConfigCallback mobileMoneyDepositConfigCallback, InteractorProvider interactorProvider,
      TopUpUpdatesNotificator topUpUpdatesNotificator) {
    return new MobileMoneyDepositConfigProviderImpl(dataStore, mobileMoneyDepositConfigCallback, interactorProvider, topUpUpdatesNotificator);
  }

  @Override
  public MobileMoneyDepositConfigProviderImpl get() {
    // If any provider throws, the ones after it are not read and no object is built.
    return newInstance(dataStoreProvider.get(), mobileMoneyDepositConfigCallbackProvider.get(), interactorProviderProvider.get(), topUpUpdatesNotificatorProvider.get());
  }
}
