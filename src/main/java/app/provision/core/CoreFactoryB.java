/*
 * Supplies CoreManager objects to Dagger: create() stores a CoreSource provider, and each get()
 * reads one CoreSource from it and hands it to newInstance, so every call yields a new manager.
 */
package app.provision.core;

import app.core.CoreSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoreFactoryB implements Factory<CoreManager> {
  private final Provider<CoreSource> source;

  public CoreFactoryB(Provider<CoreSource> source) {
    this.source = source;
  }

  @Override
  public CoreManager get() {
    return newInstance(source.get());
  }

  public static CoreFactoryB create(Provider<CoreSource> source) {
    return new CoreFactoryB(source);
  }

  public static CoreManager newInstance(CoreSource source) {
    return new CoreManager(source);
  }
}
