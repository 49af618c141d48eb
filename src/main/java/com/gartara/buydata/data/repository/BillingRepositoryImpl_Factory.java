package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DenariusRetrofitService;
import com.gartara.buydata.data.remote.InvoicingRetrofitService;

import jq.e_2;

import mq.a_2;

public final class BillingRepositoryImpl_Factory implements e_2<BillingRepositoryImpl> {
  private final a_2<InvoicingRetrofitService> invoicingRetrofitServiceProvider;

  private final a_2<DenariusRetrofitService> denariusRetrofitServiceProvider;

  public BillingRepositoryImpl_Factory(a_2<InvoicingRetrofitService> invoicingRetrofitServiceProvider, a_2<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    this.invoicingRetrofitServiceProvider = invoicingRetrofitServiceProvider;
    this.denariusRetrofitServiceProvider = denariusRetrofitServiceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    return newInstance(invoicingRetrofitServiceProvider.get(), denariusRetrofitServiceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(a_2<InvoicingRetrofitService> invoicingRetrofitServiceProvider, a_2<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    return new BillingRepositoryImpl_Factory(invoicingRetrofitServiceProvider, denariusRetrofitServiceProvider);
  }

  public static BillingRepositoryImpl newInstance(InvoicingRetrofitService invoicingRetrofitService, DenariusRetrofitService denariusRetrofitService) {
    return new BillingRepositoryImpl(invoicingRetrofitService, denariusRetrofitService);
  }
}
