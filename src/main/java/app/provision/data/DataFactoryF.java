/*
 * Builds GetWalletBalanceUseCase objects with no inputs; create() returns the single holder
 * instance, built on first use, and each get() constructs a new use case through newInstance.
 */
package app.provision.data;

import dagger.internal.Factory;

public final class DataFactoryF implements Factory<GetWalletBalanceUseCase> {
  @Override
  public GetWalletBalanceUseCase get() {
    return newInstance();
  }

  public static DataFactoryF create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetWalletBalanceUseCase newInstance() {
    return new GetWalletBalanceUseCase();
  }

  private static final class InstanceHolder {
    private static final DataFactoryF INSTANCE = new DataFactoryF();
  }
}
