/*
 * Builds DomainHelper objects with no inputs; the stateless factory is shared through its holder,
 * and DomainFactoryW takes a DomainHelper as its second input.
 */
package app.provision.domain;

import dagger.internal.Factory;

public final class DomainFactoryQ implements Factory<DomainHelper> {
  @Override
  public DomainHelper get() {
    return newInstance();
  }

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
