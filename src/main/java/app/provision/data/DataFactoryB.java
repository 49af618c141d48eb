/*
 * Supplies GetAgentCommissionUseCase objects: each get() reads the BillingRepository2 provider
 * given to create() or the constructor and passes that repository to newInstance. Nothing is
 * cached here, so every call returns a new use case.
 */
package app.provision.data;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactoryB implements Factory<GetAgentCommissionUseCase> {
  private final Provider<BillingRepository2> source;

  public DataFactoryB(Provider<BillingRepository2> source) {
    this.source = source;
  }

  @Override
  public GetAgentCommissionUseCase get() {
    return newInstance(source.get());
  }

  public static DataFactoryB create(Provider<BillingRepository2> source) {
    return new DataFactoryB(source);
  }

  public static GetAgentCommissionUseCase newInstance(BillingRepository2 repository) {
    return new GetAgentCommissionUseCase(repository);
  }
}
