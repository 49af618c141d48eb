/*
 * Dagger factory for CreateBillUseCase: get reads the data source and interactor providers on
 * every call and returns a new use case, so nothing is cached here. create builds the factory from
 * providers, and newInstance builds the use case from ready values.
 */
package bill;

import bills.datasource.PrireMexRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class CreateBillUseCaseProvider implements Factory<CreateBillUseCase> {
  private final Provider<PrireMexRemoteDataSource> remoteDataSourceProvider;
  private final Provider<InteractorProvider> interactorProvider;

  public CreateBillUseCaseProvider(Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CreateBillUseCase get() {
    // The use case constructor takes the data source first, then the interactor.
    return newInstance(remoteDataSourceProvider.get(), interactorProvider.get());
  }

  public static CreateBillUseCaseProvider create(Provider<PrireMexRemoteDataSource> remoteDataSourceProvider, Provider<InteractorProvider> interactorProvider) {
    return new CreateBillUseCaseProvider(remoteDataSourceProvider, interactorProvider);
  }

  public static CreateBillUseCase newInstance(PrireMexRemoteDataSource remoteDataSource, InteractorProvider interactor) {
    return new CreateBillUseCase(remoteDataSource, interactor);
  }
}
