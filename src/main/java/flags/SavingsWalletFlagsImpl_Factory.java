/*
 * Dagger factory for SavingsWalletFlagsImpl. get resolves the DataStore provider on each call and
 * passes the result to newInstance, so each call yields a new flags object.
 */
package flags;

import app.datastore.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.data.SavingsWalletFlagsImpl;

public final class SavingsWalletFlagsImpl_Factory implements Factory<SavingsWalletFlagsImpl> {
  private final Provider<DataStore> dataStoreManagerProvider;

  public SavingsWalletFlagsImpl_Factory(Provider<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SavingsWalletFlagsImpl get() {
    // A new SavingsWalletFlagsImpl on every call; nothing is cached here.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static SavingsWalletFlagsImpl_Factory create(Provider<DataStore> dataStoreManagerProvider) {
    return new SavingsWalletFlagsImpl_Factory(dataStoreManagerProvider);
  }

  /**
   * Builds the flags object from a DataStore the caller already holds.
   */
  public static SavingsWalletFlagsImpl newInstance(DataStore dataStoreManager) {
    return new SavingsWalletFlagsImpl(dataStoreManager);
  }
}
