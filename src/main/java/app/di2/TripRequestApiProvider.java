/*
 * Provides TripRequestApi to the injection graph as a Factory that keeps only its ApiModule and
 * Retrofit provider. No instance is stored, so each get() call performs the Retrofit lookup and
 * the module call once more.
 */
package app.di2;

import com.gartara.data.repository.order.data.TripRequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields TripRequestApi from ApiModule.provideTripRequestApi, built on the Retrofit from
 * retrofitProvider; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class TripRequestApiProvider implements Factory<TripRequestApi> {
  private final ApiModule module;

  /**
   * The constructor only stores this provider. Resolution waits until get(), so creating the
   * factory causes no Retrofit construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TripRequestApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TripRequestApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TripRequestApiProvider(module, retrofitProvider);
  }

  /**
   * Lets a caller with a ready module and Retrofit skip the Provider. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException rather than returning it.
   */
  public static TripRequestApi provideTripRequestApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTripRequestApi(retrofit));
  }

  @Override
  public TripRequestApi get() {
    return provideTripRequestApi(module, retrofitProvider.get());
  }
}
