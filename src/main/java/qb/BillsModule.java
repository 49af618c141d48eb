package qb;

import com.gartara.bills_payments.data.source.remote.BillsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Provides the bills API of the bill-payments feature, made from the Retrofit client that the graph
 * hands in.
 */
public final class BillsModule {
  private BillsModule() {
  }

  public static dagger.internal.Factory<BillsApi> provideBillsApi(Provider<Retrofit> retrofitProvider) {
    return () -> retrofitProvider.get().create(BillsApi.class);
  }
}
