/*
 * Builds a GetCreditWalletUseCase from a GetRemoteWalletUseCase that the stored provider supplies.
 */
package wallet3;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<GetCreditWalletUseCase> {
  private final Provider<GetRemoteWalletUseCase> source;

  public WalletFactory(Provider<GetRemoteWalletUseCase> source) {
    this.source = source;
  }

  public static WalletFactory create(Provider<GetRemoteWalletUseCase> source) {
    return new WalletFactory(source);
  }

  public static GetCreditWalletUseCase newInstance(GetRemoteWalletUseCase source) {
    return new GetCreditWalletUseCase(source);
  }

  @Override
  public GetCreditWalletUseCase get() {
    // Each call asks the provider for a GetRemoteWalletUseCase and wraps it in a new
    // GetCreditWalletUseCase.
    return newInstance(source.get());
  }
}
