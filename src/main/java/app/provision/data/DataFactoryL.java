/*
 * Builds SetPrireMexStateUseCase objects from a BillingRepository2, the same input the other data
 * factories here use. get() goes through the provider passed to create() or the constructor.
 */
package app.provision.data;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactoryL implements Factory<SetPrireMexStateUseCase> {
  private final Provider<BillingRepository2> source;

  public DataFactoryL(Provider<BillingRepository2> source) {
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

  public static DataFactoryL create(Provider<BillingRepository2> source) {
    return new DataFactoryL(source);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider entirely.
   */
  public static SetPrireMexStateUseCase newInstance(BillingRepository2 repository) {
    return new SetPrireMexStateUseCase(repository);
  }
}
