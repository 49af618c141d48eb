/*
 * Supplies GetBillsEnabledUseCase objects: get() reads the stored BillingRepository2 provider once
 * per call and passes the result to newInstance. Whether results share a repository depends only
 * on that provider.
 */
package app.provision.data;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactoryJ implements Factory<GetBillsEnabledUseCase> {
  private final Provider<BillingRepository2> source;

  public DataFactoryJ(Provider<BillingRepository2> source) {
    this.source = source;
  }

  @Override
  public GetBillsEnabledUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryJ create(Provider<BillingRepository2> source) {
    return new DataFactoryJ(source);
  }

  public static GetBillsEnabledUseCase newInstance(BillingRepository2 repository) {
    return new GetBillsEnabledUseCase(repository);
  }
}
