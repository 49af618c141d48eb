package app.provision.repo;

import app.earnings2.GetEarningsBreakDown;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet3.GetRemoteWalletUseCase;

public final class RepoFactoryB implements Factory<GetEarningsBreakDownWithWalletsUseCase> {
  private final Provider<GetEarningsBreakDown> sourceProvider;

  private final Provider<GetRemoteWalletUseCase> secondProvider;

  public RepoFactoryB(Provider<GetEarningsBreakDown> sourceProvider,
      Provider<GetRemoteWalletUseCase> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetEarningsBreakDownWithWalletsUseCase get() {
    // Java evaluates arguments left to right, so sourceProvider is read before secondProvider on
    // every call.
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static RepoFactoryB create(Provider<GetEarningsBreakDown> sourceProvider,
      Provider<GetRemoteWalletUseCase> secondProvider) {
    return new RepoFactoryB(sourceProvider, secondProvider);
  }

  /**
   * Argument order follows the constructor: earnings breakdown first, remote wallet use case
   * second.
   */
  public static GetEarningsBreakDownWithWalletsUseCase newInstance(GetEarningsBreakDown source,
      GetRemoteWalletUseCase second) {
    return new GetEarningsBreakDownWithWalletsUseCase(source, second);
  }
}
