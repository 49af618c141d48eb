/*
 * Exposes OrderApi to the injection graph as a Factory. Each get() call asks retrofitProvider anew
 * and invokes the module again, because this class keeps no result of its own.
 */
package app.di2;

import com.gartara.data.repository.order.data.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields OrderApi from ApiModule.provideOrderApi; the Retrofit comes from retrofitProvider and the
 * result goes through Preconditions.checkNotNullFromProvides.
 */
public final class OrderApiProvider implements Factory<OrderApi> {
  private final ApiModule module;

  /**
   * The constructor only stores this provider. No Retrofit is requested until get() runs, so
   * building the factory triggers no Retrofit setup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OrderApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrderApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderApiProvider(module, retrofitProvider);
  }

  /**
   * Static form usable with a ready module and Retrofit, skipping the Provider. A null OrderApi
   * raises NullPointerException rather than being returned.
   */
  public static OrderApi provideOrderApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofit));
  }

  @Override
  public OrderApi get() {
    return provideOrderApi(module, retrofitProvider.get());
  }
}
