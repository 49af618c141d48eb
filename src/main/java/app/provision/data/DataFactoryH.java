/*
 * Supplies GetBillsSummaryUseCase objects: get() reads the stored BillingRepository2 provider once
 * per call and passes the result to newInstance. Whether results share a repository depends only
 * on that provider.
 */
package app.provision.data;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactoryH implements Factory<GetBillsSummaryUseCase> {
  private final Provider<BillingRepository2> source;

  public DataFactoryH(Provider<BillingRepository2> source) {
    this.source = source;
  }

  @Override
  public GetBillsSummaryUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryH create(Provider<BillingRepository2> source) {
    return new DataFactoryH(source);
  }

  public static GetBillsSummaryUseCase newInstance(BillingRepository2 repository) {
    return new GetBillsSummaryUseCase(repository);
  }
}
