/*
 * Makes OrderCobraApi injectable through a Factory that stores only its module and Retrofit
 * provider. Every get() call repeats both the Retrofit lookup and the module call, since no result
 * is kept.
 */
package app.di2;

import com.gartara.data.repository.order.data.OrderCobraApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields OrderCobraApi from ApiModule.provideOrderCobraApi, built against the Retrofit that
 * retrofitProvider returns; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class OrderCobraApiProvider implements Factory<OrderCobraApi> {
  private final ApiModule module;

  /**
   * The constructor only stores this provider, so constructing the factory does not build a
   * Retrofit. The lookup happens inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public OrderCobraApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrderCobraApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderCobraApiProvider(module, retrofitProvider);
  }

  /**
   * Static entry for callers holding a module and Retrofit already. If the module yields null,
   * checkNotNullFromProvides throws NullPointerException instead of handing the null back.
   */
  public static OrderCobraApi provideOrderCobraApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderCobraApi(retrofit));
  }

  @Override
  public OrderCobraApi get() {
    return provideOrderCobraApi(module, retrofitProvider.get());
  }
}
