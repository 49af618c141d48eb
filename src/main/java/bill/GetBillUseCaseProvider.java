/*
 * Dagger factory for GetBillUseCase, the fee lookup: every get reads the data source and
 * interactor providers and returns a new use case, so repeated calls never share one. create
 * builds the factory; newInstance builds the use case without providers.
 */
package bill;

import bills.datasource.PrireMexRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class GetBillUseCaseProvider implements Factory<GetBillUseCase> {
  private final Provider<PrireMexRemoteDataSource> remoteDataSourceProvider;
  private final Provider<InteractorProvider> interactorProvider;

  public GetBillUseCaseProvider(Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBillUseCase get() {
    // Data source first, then interactor, as the GetBillUseCase constructor declares them.
    return newInstance(remoteDataSourceProvider.get(), interactorProvider.get());
  }

  public static GetBillUseCaseProvider create(Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProvider) {
    return new GetBillUseCaseProvider(remoteDataSourceProvider, interactorProvider);
  }

  public static GetBillUseCase newInstance(PrireMexRemoteDataSource remoteDataSource, InteractorProvider interactor) {
    return new GetBillUseCase(remoteDataSource, interactor);
  }
}
