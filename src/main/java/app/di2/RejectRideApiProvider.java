/*
 * Provides RejectRideApi to the injection graph via a Factory. The class holds only an ApiModule
 * and a Retrofit provider, so every get() call looks up a Retrofit and calls the module once more.
 */
package app.di2;

import com.gartara.data.repository.ride.data.RejectRideApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields RejectRideApi from ApiModule.provideRejectRideApi against the Retrofit that
 * retrofitProvider supplies; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class RejectRideApiProvider implements Factory<RejectRideApi> {
  private final ApiModule module;

  /**
   * Stored unresolved by the constructor. The Retrofit is fetched in get(), so making the factory
   * does not yet require one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RejectRideApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RejectRideApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RejectRideApiProvider(module, retrofitProvider);
  }

  /**
   * Lets a caller with a ready ApiModule and Retrofit skip the Provider. If the module returns
   * null, NullPointerException is thrown rather than returning it.
   */
  public static RejectRideApi provideRejectRideApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRejectRideApi(retrofit));
  }

  @Override
  public RejectRideApi get() {
    return provideRejectRideApi(module, retrofitProvider.get());
  }
}
