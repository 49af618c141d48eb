package modules;

import app.di7.DataModule;
import com.gartara.savings.data.datasource.remote.SavingsApi;
import jq.e_2;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SavingsModule_ProvideSavingsApiFactory implements e_2<SavingsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SavingsModule_ProvideSavingsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavingsApi get() {
    return provideSavingsApi(retrofitProvider.get());
  }

  public static SavingsModule_ProvideSavingsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SavingsModule_ProvideSavingsApiFactory(retrofitProvider);
  }

  public static SavingsApi provideSavingsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSavingsApi(retrofit));
  }
}
