/*
 * Makes TrackableApi available for injection through a Factory that stores its module and Retrofit
 * provider but no result. Each get() call therefore resolves a Retrofit and calls the module
 * again.
 */
package app.di2;

import com.gartara.data.repository.withdraw.data.TrackableApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields TrackableApi from ApiModule.provideTrackableApi, using the Retrofit from
 * retrofitProvider; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class TrackableApiProvider implements Factory<TrackableApi> {
  private final ApiModule module;

  /**
   * The constructor only keeps this provider. The Retrofit is requested lazily in get(), so
   * creating the factory triggers no Retrofit construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TrackableApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TrackableApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TrackableApiProvider(module, retrofitProvider);
  }

  /**
   * Static path for callers that already hold a module and Retrofit. A null TrackableApi from the
   * module ends in NullPointerException, never in a returned null.
   */
  public static TrackableApi provideTrackableApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackableApi(retrofit));
  }

  @Override
  public TrackableApi get() {
    return provideTrackableApi(module, retrofitProvider.get());
  }
}
