/*
 * Dagger's provider of InvoicingRetrofitService: get passes the Retrofit from retrofitProvider to
 * DataModule.Companion.providerInvoiceRemoteService, which has Retrofit create the service from
 * its interface.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.InvoicingRetrofitService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProviderInvoiceRemoteServiceFactory implements Factory<InvoicingRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProviderInvoiceRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoicingRetrofitService get() {
    // No instance is kept here, so each get repeats the module call; any reuse comes from how the
    // component wraps this factory.
    return providerInvoiceRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProviderInvoiceRemoteServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProviderInvoiceRemoteServiceFactory(retrofitProvider);
  }

  public static InvoicingRetrofitService providerInvoiceRemoteService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.providerInvoiceRemoteService(retrofit));
  }
}
