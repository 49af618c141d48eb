/*
 * Unlike its WalletRepository-based neighbours, this factory builds GetWalletByIdUseCase straight
 * from a SavingsApi, fetched from the stored supplier on every get(); each call returns a new use
 * case and nothing is cached.
 */
package app.savings.usecases;

import com.gartara.savings.data.datasource.remote.SavingsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavingsApiFactory implements Factory<GetWalletByIdUseCase> {
  private final Provider<SavingsApi> apiProvider;

  public SavingsApiFactory(Provider<SavingsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SavingsApiFactory create(Provider<SavingsApi> apiProvider) {
    return new SavingsApiFactory(apiProvider);
  }

  public static GetWalletByIdUseCase newInstance(SavingsApi api) {
    return new GetWalletByIdUseCase(api);
  }

  @Override
  public GetWalletByIdUseCase get() {
    return newInstance(apiProvider.get());
  }
}
