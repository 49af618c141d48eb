/*
 * Supplies BillingRepositoryImpl objects to Dagger from two service providers. get() reads both
 * providers and hands the two services to newInstance, which runs the constructor, so each call to
 * get() yields a new repository. create wraps the providers in a factory, and newInstance builds a
 * repository straight from ready services.
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DenariusRetrofitService;
import com.gartara.buydata.data.remote.InvoicingRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider;

  private final Provider<DenariusRetrofitService> denariusRetrofitServiceProvider;

  public BillingRepositoryImpl_Factory(Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider, Provider<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    this.invoicingRetrofitServiceProvider = invoicingRetrofitServiceProvider;
    this.denariusRetrofitServiceProvider = denariusRetrofitServiceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The providers are read in constructor-argument order, invoicing first. Whether repositories
    // share the same service objects depends on how those providers are bound.
    return newInstance(invoicingRetrofitServiceProvider.get(), denariusRetrofitServiceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider, Provider<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    return new BillingRepositoryImpl_Factory(invoicingRetrofitServiceProvider, denariusRetrofitServiceProvider);
  }

  public static BillingRepositoryImpl newInstance(InvoicingRetrofitService invoicingRetrofitService, DenariusRetrofitService denariusRetrofitService) {
    return new BillingRepositoryImpl(invoicingRetrofitService, denariusRetrofitService);
  }
}
