package bill;

import bills.datasource.PrireMexRemoteDataSource;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

public final class CreateBillUseCaseProvider implements e_2<CreateBillUseCase> {
  private final a_2<PrireMexRemoteDataSource> remoteDataSourceProvider;
  private final a_2<InteractorProvider> interactorProvider;

  public CreateBillUseCaseProvider(a_2<PrireMexRemoteDataSource> remoteDataSourceProvider, a_2<InteractorProvider> interactorProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CreateBillUseCase get() {
    return newInstance(remoteDataSourceProvider.get(), interactorProvider.get());
  }

  public static CreateBillUseCaseProvider create(a_2<PrireMexRemoteDataSource> remoteDataSourceProvider, a_2<InteractorProvider> interactorProvider) {
    return new CreateBillUseCaseProvider(remoteDataSourceProvider, interactorProvider);
  }

  public static CreateBillUseCase newInstance(PrireMexRemoteDataSource remoteDataSource, InteractorProvider interactor) {
    return new CreateBillUseCase(remoteDataSource, interactor);
  }
}
