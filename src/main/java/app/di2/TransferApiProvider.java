/*
 * Makes TransferApi injectable through a Factory storing just an ApiModule and a Retrofit
 * provider. With no result kept, every get() call fetches a Retrofit and invokes the module anew.
 */
package app.di2;

import com.gartara.data.repository.transfer.data.TransferApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields TransferApi from ApiModule.provideTransferApi, using the Retrofit that retrofitProvider
 * returns; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class TransferApiProvider implements Factory<TransferApi> {
  private final ApiModule module;

  /**
   * The constructor leaves this provider unresolved. The Retrofit is obtained inside get(), so
   * building the factory requests nothing.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TransferApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransferApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransferApiProvider(module, retrofitProvider);
  }

  /**
   * Static path for callers that hold both inputs already. A null TransferApi from the module
   * raises NullPointerException rather than being handed back.
   */
  public static TransferApi provideTransferApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(retrofit));
  }

  @Override
  public TransferApi get() {
    return provideTransferApi(module, retrofitProvider.get());
  }
}
