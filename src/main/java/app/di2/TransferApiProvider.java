package app.di2;

import com.gartara.data.repository.transfer.data.TransferApi;

import jq.e_2;
import jq.j_2;
import mq.a_2;
import retrofit2.Retrofit;

/**
 * Yields TransferApi from ApiModule.provideTransferApi, using the Retrofit that retrofitProvider
 * returns; the result passes through j_2.f.
 */
public final class TransferApiProvider implements e_2<TransferApi> {
  private final ApiModule module;

  private final a_2<Retrofit> retrofitProvider;

  public TransferApiProvider(ApiModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransferApiProvider create(ApiModule module,
      a_2<Retrofit> retrofitProvider) {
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
