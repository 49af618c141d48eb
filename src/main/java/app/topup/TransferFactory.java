package app.topup;

import app.datastore.DataStore;

import app.payment.MobileMoneyDepositConfigCallback;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

/**
 * Field names follow no type: accountProvider holds the DataStore, localProvider the deposit
 * config callback, sessionProvider the InteractorProvider and repoProvider the
 * TopUpUpdatesNotificator.
 */
public final class TransferFactory implements Factory<MobileMoneyDepositConfigProviderImpl>  {
  private final Provider<DataStore> accountProvider;

  private final Provider<MobileMoneyDepositConfigCallback> localProvider;

  private final Provider<InteractorProvider> sessionProvider;

  private final Provider<TopUpUpdatesNotificator> repoProvider;

  public TransferFactory(Provider<DataStore> accountProvider,
      Provider<MobileMoneyDepositConfigCallback> localProvider,
      Provider<InteractorProvider> sessionProvider, Provider<TopUpUpdatesNotificator> repoProvider) {
    this.accountProvider = accountProvider;
    this.localProvider = localProvider;
    this.sessionProvider = sessionProvider;
    this.repoProvider = repoProvider;
  }

  public static TransferFactory create(Provider<DataStore> accountProvider,
      Provider<MobileMoneyDepositConfigCallback> localProvider,
      Provider<InteractorProvider> sessionProvider, Provider<TopUpUpdatesNotificator> repoProvider) {
    return new TransferFactory(accountProvider, localProvider, sessionProvider, repoProvider);
  }

  /**
   * Arguments are passed in the order the implementation's constructor takes them. The four types
   * differ, so a swap will not compile.
   */
  public static MobileMoneyDepositConfigProviderImpl newInstance(DataStore account,
      MobileMoneyDepositConfigCallback local, InteractorProvider session,
      TopUpUpdatesNotificator repo) {
    return new MobileMoneyDepositConfigProviderImpl(account, local, session, repo);
  }

  @Override
  public MobileMoneyDepositConfigProviderImpl get() {
    return newInstance(accountProvider.get(), localProvider.get(), sessionProvider.get(), repoProvider.get());
  }
}
