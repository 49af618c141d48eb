package qb;

import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Provides the Denarius API of the bill-payments feature, made from the Retrofit client that the graph
 * hands in.
 */
public final class BillsDenariusModule {
  private BillsDenariusModule() {
  }

  public static dagger.internal.Factory<BillsDenariusApi> provideBillsDenariusApi(Provider<Retrofit> retrofitProvider) {
    return () -> retrofitProvider.get().create(BillsDenariusApi.class);
  }
}
