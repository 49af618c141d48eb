package app.provision.data;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;

public final class DataFactoryL implements e_2<SetPrireMexStateUseCase> {
  private final a_2<BillingRepository2> source;

  public DataFactoryL(a_2<BillingRepository2> source) {
    this.source = source;
  }

  /**
   * Nothing is kept between calls: each get() reads source and builds a new
   * SetPrireMexStateUseCase.
   */
  @Override
  public SetPrireMexStateUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryL create(a_2<BillingRepository2> source) {
    return new DataFactoryL(source);
  }

  public static SetPrireMexStateUseCase newInstance(BillingRepository2 repository) {
    return new SetPrireMexStateUseCase(repository);
  }
}
