package qb;

import com.gartara.bills_payments.data.source.remote.MerchantsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Provides the merchants API of the bill-payments feature, made from the Retrofit client that the graph
 * hands in.
 */
public final class MerchantsModule {
  private MerchantsModule() {
  }

  public static dagger.internal.Factory<MerchantsApi> provideMerchantsApi(Provider<Retrofit> retrofitProvider) {
    return () -> retrofitProvider.get().create(MerchantsApi.class);
  }
}
