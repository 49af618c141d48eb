package app.deposit2;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DenariusDatasourceFactory implements Factory<DenariusDatasource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public DenariusDatasourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DenariusDatasourceFactory createFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new DenariusDatasourceFactory(retrofitProvider);
  }

  public static DenariusDatasource provideDenariusDatasource(Retrofit retrofit) {
    // How this datasource is built is decided in DepositModule.DepositProviders; the result passes
    // through Preconditions.checkNotNullFromProvides before it is returned, and every get() repeats this.
    return Preconditions.checkNotNullFromProvides(DepositModule.DepositProviders.provideDenariusDatasource(retrofit));
  }

  @Override
  public DenariusDatasource get() {
    return provideDenariusDatasource(retrofitProvider.get());
  }
}
