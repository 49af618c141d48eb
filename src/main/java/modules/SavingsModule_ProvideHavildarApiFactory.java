/*
 * Dagger factory for HavildarApi. Each get() resolves a Retrofit from retrofitProvider and passes
 * it to provideHavildarApi, which delegates to DataModule's companion, so every get() makes a
 * fresh call to the module method.
 */
package modules;

import app.di7.DataModule;
import com.gartara.savings.data.datasource.remote.HavildarApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SavingsModule_ProvideHavildarApiFactory implements Factory<HavildarApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SavingsModule_ProvideHavildarApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HavildarApi get() {
    return provideHavildarApi(retrofitProvider.get());
  }

  public static SavingsModule_ProvideHavildarApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SavingsModule_ProvideHavildarApiFactory(retrofitProvider);
  }

  public static HavildarApi provideHavildarApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideHavildarApi(retrofit));
  }
}
