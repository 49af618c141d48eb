/*
 * Builds GetEarningsBreakDownWithWalletsUseCase objects by combining two other use cases, a
 * GetEarningsBreakDown and a GetRemoteWalletUseCase. Both providers are stored at construction and
 * read on each get(). Whether the inner use cases are shared between results depends only on those
 * providers. The static newInstance serves callers that already hold both objects.
 */
package app.provision.repo;

import app.earnings2.GetEarningsBreakDown;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet3.GetRemoteWalletUseCase;

public final class RepoFactoryB implements Factory<GetEarningsBreakDownWithWalletsUseCase> {
  private final Provider<GetEarningsBreakDown> getEarningsBreakDownProvider;

  private final Provider<GetRemoteWalletUseCase> getRemoteWalletUseCaseProvider;

  public RepoFactoryB(Provider<GetEarningsBreakDown> getEarningsBreakDownProvider,
      Provider<GetRemoteWalletUseCase> getRemoteWalletUseCaseProvider) {
    this.getEarningsBreakDownProvider = getEarningsBreakDownProvider;
    this.getRemoteWalletUseCaseProvider = getRemoteWalletUseCaseProvider;
  }

  @Override
  public GetEarningsBreakDownWithWalletsUseCase get() {
    // Java evaluates arguments left to right, so getEarningsBreakDownProvider is read before getRemoteWalletUseCaseProvider on
    // every call.
    return newInstance(getEarningsBreakDownProvider.get(), getRemoteWalletUseCaseProvider.get());
  }

  public static RepoFactoryB create(Provider<GetEarningsBreakDown> getEarningsBreakDownProvider,
      Provider<GetRemoteWalletUseCase> getRemoteWalletUseCaseProvider) {
    return new RepoFactoryB(getEarningsBreakDownProvider, getRemoteWalletUseCaseProvider);
  }

  /**
   * Parameters follow the constructor: the earnings breakdown first, the wallet use case second.
   * The types differ, so a swap fails to compile.
   */
  public static GetEarningsBreakDownWithWalletsUseCase newInstance(GetEarningsBreakDown getEarningsBreakDown,
      GetRemoteWalletUseCase getRemoteWalletUseCase) {
    return new GetEarningsBreakDownWithWalletsUseCase(getEarningsBreakDown, getRemoteWalletUseCase);
  }
}
