/*
 * Builds AmountRangesUseCase objects, which need no inputs, so one stateless factory is shared by
 * every create() call while get() still returns a new use case each time.
 */
package app.provision.data;

import dagger.internal.Factory;

public final class DataFactoryD implements Factory<AmountRangesUseCase> {
  @Override
  public AmountRangesUseCase get() {
    return newInstance();
  }

  public static DataFactoryD create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmountRangesUseCase newInstance() {
    return new AmountRangesUseCase();
  }

  private static final class InstanceHolder {
    private static final DataFactoryD INSTANCE = new DataFactoryD();
  }
}
