/*
 * Supplies the SavingsApi binding. get() takes a Retrofit from the provider and passes it to
 * DataModule.Companion.provideSavingsApi. create() only wraps a provider, while the static
 * provideSavingsApi serves callers that already hold a Retrofit.
 */
package modules;

import app.di7.DataModule;
import com.gartara.savings.data.datasource.remote.SavingsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SavingsModule_ProvideSavingsApiFactory implements Factory<SavingsApi> {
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
    // A null from the module method fails here with a NullPointerException and never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSavingsApi(retrofit));
  }
}
