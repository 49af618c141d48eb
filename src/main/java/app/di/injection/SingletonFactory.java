/*
 * Supplies WithdrawStatusStream objects, which need no dependencies. The factory itself is one
 * shared object, but each get() builds a new stream.
 */
package app.di.injection;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<WithdrawStatusStream> {
  /**
   * Holder idiom: INSTANCE is created the first time create() touches this nested class, and JVM
   * class initialization makes that happen once.
   */
  private static final class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  @Override
  public WithdrawStatusStream get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  /** Proxies {@link WithdrawStatusStream#WithdrawStatusStream()}. */
  public static WithdrawStatusStream newInstance() {
    return new WithdrawStatusStream();
  }
}
