package app.provision.data;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;

public final class DataFactoryH implements e_2<GetBillsSummaryUseCase> {
  private final a_2<BillingRepository2> source;

  public DataFactoryH(a_2<BillingRepository2> source) {
    this.source = source;
  }

  /**
   * source is read on every call rather than once here, so each result is a new use case.
   */
  @Override
  public GetBillsSummaryUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryH create(a_2<BillingRepository2> source) {
    return new DataFactoryH(source);
  }

  public static GetBillsSummaryUseCase newInstance(BillingRepository2 repository) {
    return new GetBillsSummaryUseCase(repository);
  }
}
