package app.di2;

import com.gartara.data.repository.transfer.data.TransferApi;

import dagger.internal.Factory;
import jq.j_2;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields TransferApi from ApiModule.provideTransferApi, using the Retrofit that retrofitProvider
 * returns; the result passes through j_2.f.
 */
public final class TransferApiProvider implements Factory<TransferApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransferApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransferApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransferApiProvider(module, retrofitProvider);
  }

  public static TransferApi provideTransferApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideTransferApi(retrofit));
  }

  @Override
  public TransferApi get() {
    // Each call re-runs the Retrofit lookup and the module method; no instance is reused.
    return provideTransferApi(module, retrofitProvider.get());
  }
}
