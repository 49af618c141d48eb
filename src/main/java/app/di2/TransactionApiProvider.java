/*
 * Offers TransactionApi to the injection graph through a Factory holding only an ApiModule and a
 * Retrofit provider. Since no result is cached here, each get() call repeats the Retrofit lookup
 * and the module call.
 */
package app.di2;

import com.gartara.data.repository.transaction.data.TransactionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields TransactionApi from ApiModule.provideTransactionApi against the Retrofit that
 * retrofitProvider supplies; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class TransactionApiProvider implements Factory<TransactionApi> {
  private final ApiModule module;

  /**
   * The constructor keeps this provider without resolving it. The Retrofit is obtained only inside
   * get(), so factory creation does no Retrofit work.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TransactionApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransactionApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionApiProvider(module, retrofitProvider);
  }

  /**
   * Direct route for a caller that already has a module and a Retrofit. A null TransactionApi is
   * refused with NullPointerException by checkNotNullFromProvides.
   */
  public static TransactionApi provideTransactionApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionApi(retrofit));
  }

  @Override
  public TransactionApi get() {
    return provideTransactionApi(module, retrofitProvider.get());
  }
}
