/*
 * Makes RatingServiceApi injectable as a Factory that holds just an ApiModule and a Retrofit
 * provider. It keeps no instance of its own, so each get() call fetches a Retrofit and calls the
 * module again.
 */
package app.di2;

import com.gartara.data.repository.rating_service.data.RatingServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields RatingServiceApi from ApiModule.provideRatingServiceApi; the Retrofit is fetched from
 * retrofitProvider and the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class RatingServiceApiProvider implements Factory<RatingServiceApi> {
  private final ApiModule module;

  /**
   * Kept unresolved by the constructor. The Retrofit is obtained only when get() runs, which keeps
   * factory creation free of any Retrofit work.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RatingServiceApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RatingServiceApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RatingServiceApiProvider(module, retrofitProvider);
  }

  /**
   * Static variant for a caller that already has both inputs and wants to bypass the Provider. A
   * null RatingServiceApi from the module surfaces as NullPointerException.
   */
  public static RatingServiceApi provideRatingServiceApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingServiceApi(retrofit));
  }

  @Override
  public RatingServiceApi get() {
    return provideRatingServiceApi(module, retrofitProvider.get());
  }
}
