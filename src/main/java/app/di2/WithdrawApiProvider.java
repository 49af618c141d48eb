package app.di2;

import com.gartara.data.repository.withdraw.data.WithdrawApi;

import dagger.internal.Factory;
import jq.j_2;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields WithdrawApi from ApiModule.provideWithdrawApi, using the Retrofit that retrofitProvider
 * supplies; the result passes through j_2.f.
 */
public final class WithdrawApiProvider implements Factory<WithdrawApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WithdrawApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static WithdrawApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WithdrawApiProvider(module, retrofitProvider);
  }

  public static WithdrawApi provideWithdrawApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideWithdrawApi(retrofit));
  }

  @Override
  public WithdrawApi get() {
    // The module method runs again on each call; nothing is kept between calls.
    return provideWithdrawApi(module, retrofitProvider.get());
  }
}
