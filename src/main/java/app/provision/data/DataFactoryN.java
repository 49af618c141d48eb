/*
 * Supplies GetCourierWalletUseCase objects: get() reads the stored BillingRepository2 provider
 * once per call and passes the result to newInstance. Whether results share a repository depends
 * only on that provider.
 */
package app.provision.data;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactoryN implements Factory<GetCourierWalletUseCase> {
  private final Provider<BillingRepository2> source;

  public DataFactoryN(Provider<BillingRepository2> source) {
    this.source = source;
  }

  @Override
  public GetCourierWalletUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryN create(Provider<BillingRepository2> source) {
    return new DataFactoryN(source);
  }

  public static GetCourierWalletUseCase newInstance(BillingRepository2 repository) {
    return new GetCourierWalletUseCase(repository);
  }
}
