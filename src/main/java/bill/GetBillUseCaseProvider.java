package bill;

import bills.datasource.PrireMexRemoteDataSource;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

public final class GetBillUseCaseProvider implements e_2<GetBillUseCase> {
  private final a_2<PrireMexRemoteDataSource> remoteDataSourceProvider;
  private final a_2<InteractorProvider> interactorProvider;

  public GetBillUseCaseProvider(a_2<PrireMexRemoteDataSource> remoteDataSourceProvider, a_2<InteractorProvider> interactorProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBillUseCase get() {
    return newInstance(remoteDataSourceProvider.get(), interactorProvider.get());
  }

  public static GetBillUseCaseProvider create(a_2<PrireMexRemoteDataSource> remoteDataSourceProvider, a_2<InteractorProvider> interactorProvider) {
    return new GetBillUseCaseProvider(remoteDataSourceProvider, interactorProvider);
  }

  public static GetBillUseCase newInstance(PrireMexRemoteDataSource remoteDataSource, InteractorProvider interactor) {
    return new GetBillUseCase(remoteDataSource, interactor);
  }
}
