/*
 * Supplies a RemoteService for injection. get() asks the held provider for a Retrofit instance and
 * passes it to the deposit module's provider method. The only state is that provider, set once in
 * the constructor.
 */
package app.deposit2;

import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RemoteServiceFactory implements Factory<RemoteService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public RemoteServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RemoteServiceFactory createFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceFactory(retrofitProvider);
  }

  public static RemoteService provideRemoteService(Retrofit retrofit) {
    // Building the service is left to DepositModule.DepositProviders; the result passes through Preconditions.checkNotNullFromProvides,
    // and every get() call repeats this.
    return Preconditions.checkNotNullFromProvides(DepositModule.DepositProviders.provideRemoteService(retrofit));
  }

  @Override
  public RemoteService get() {
    // A Retrofit provider that throws makes get() fail before the module method is reached.
    return provideRemoteService(retrofitProvider.get());
  }
}
