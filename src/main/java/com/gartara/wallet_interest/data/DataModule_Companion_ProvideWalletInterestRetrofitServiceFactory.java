/*
 * Turns a Retrofit instance into the WalletInterestRemoteService returned by DataModule.Companion,
 * fetching Retrofit from its provider on each get() with no caching here.
 */
package com.gartara.wallet_interest.data;

import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory implements Factory<WalletInterestRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletInterestRemoteService get() {
    return provideWalletInterestRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory(retrofitProvider);
  }

  public static WalletInterestRemoteService provideWalletInterestRetrofitService(
      Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw here, so no caller of
    // get() ever receives a null service.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideWalletInterestRetrofitService(retrofit));
  }
}
