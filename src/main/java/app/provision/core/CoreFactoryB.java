package app.provision.core;

import app.core.CoreSource;
import jq.e_2;
import mq.a_2;

public final class CoreFactoryB implements e_2<CoreManager> {
  private final a_2<CoreSource> source;

  public CoreFactoryB(a_2<CoreSource> source) {
    this.source = source;
  }

  /**
   * Every call reads source afresh and returns a new CoreManager; this factory caches nothing.
   */
  @Override
  public CoreManager get() {
    return newInstance(source.get());
  }

  public static CoreFactoryB create(a_2<CoreSource> source) {
    return new CoreFactoryB(source);
  }

  public static CoreManager newInstance(CoreSource source) {
    return new CoreManager(source);
  }
}
