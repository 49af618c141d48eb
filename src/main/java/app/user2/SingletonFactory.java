/*
 * Makes a new CustomerCache on every get(); only the factory itself is shared.
 */
package app.user2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<CustomerCache> {
  @Override
  public CustomerCache get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CustomerCache newInstance() {
    return new CustomerCache();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
