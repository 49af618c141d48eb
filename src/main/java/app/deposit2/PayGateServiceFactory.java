/*
 * Supplies a PayGateService for injection from a Retrofit instance taken from the single held
 * provider, and leaves construction to the deposit module. createFactory only forwards to the
 * constructor, and nothing is stored besides the provider itself.
 */
package app.deposit2;

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class PayGateServiceFactory implements Factory<PayGateService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public PayGateServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PayGateServiceFactory createFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new PayGateServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException, so callers never receive null.
   */
  public static PayGateService providePayGateService(Retrofit retrofit) {
    // Building the service is left to DepositModule.DepositProviders; the result passes through Preconditions.checkNotNullFromProvides,
    // and every get() call repeats this.
    return Preconditions.checkNotNullFromProvides(DepositModule.DepositProviders.providePayGateService(retrofit));
  }

  @Override
  public PayGateService get() {
    return providePayGateService(retrofitProvider.get());
  }
}
