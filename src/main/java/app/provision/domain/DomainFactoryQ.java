package app.provision.domain;

import jq.e_2;

public final class DomainFactoryQ implements e_2<DomainHelper> {
  @Override
  public DomainHelper get() {
    return newInstance();
  }

  /**
   * One shared factory comes from the holder, yet get() returns a new DomainHelper every call.
   */
  public static DomainFactoryQ create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainHelper newInstance() {
    return new DomainHelper();
  }

  private static final class InstanceHolder {
    private static final DomainFactoryQ INSTANCE = new DomainFactoryQ();
  }
}
