/*
 * Makes WithdrawApi injectable through a Factory that stores only an ApiModule and a Retrofit
 * provider. Because nothing is cached, each get() call resolves a Retrofit and calls the module
 * again.
 */
package app.di2;

import com.gartara.data.repository.withdraw.data.WithdrawApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields WithdrawApi from ApiModule.provideWithdrawApi, using the Retrofit that retrofitProvider
 * supplies; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class WithdrawApiProvider implements Factory<WithdrawApi> {
  private final ApiModule module;

  /**
   * The constructor only stores this provider. The Retrofit is fetched inside get(), so
   * constructing the factory requires no Retrofit yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public WithdrawApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static WithdrawApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WithdrawApiProvider(module, retrofitProvider);
  }

  /**
   * Static form for callers that already have a module and a Retrofit. A null WithdrawApi from the
   * module raises NullPointerException instead of being returned.
   */
  public static WithdrawApi provideWithdrawApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawApi(retrofit));
  }

  @Override
  public WithdrawApi get() {
    return provideWithdrawApi(module, retrofitProvider.get());
  }
}
