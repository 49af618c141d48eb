/*
 * Builds CoreHelper objects, which take no inputs, so every create() call returns one shared
 * factory that holds no state.
 */
package app.provision.core;

import dagger.internal.Factory;

public final class CoreFactoryD implements Factory<CoreHelper> {
  @Override
  public CoreHelper get() {
    return newInstance();
  }

  public static CoreFactoryD create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreHelper newInstance() {
    return new CoreHelper();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final CoreFactoryD INSTANCE = new CoreFactoryD();
  }
}
