/*
 * Creates a new LegacyInteractorSource on every get() call, passing it the InteractorProvider that
 * the held provider returns at that moment. newInstance does the same construction for a caller
 * that already has the value.
 */
package app.legacy;

import wallet5.InteractorProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelperFactory implements Factory<LegacyInteractorSource> {

  private final Provider<InteractorProvider> helper;

  public HelperFactory(Provider<InteractorProvider> helper) {
    this.helper = helper;
  }

  public static HelperFactory create(Provider<InteractorProvider> helper) {
    return new HelperFactory(helper);
  }

  @Override public LegacyInteractorSource get() {
    return newInstance(helper.get());
  }

  public static LegacyInteractorSource newInstance(InteractorProvider helper) {
    return new LegacyInteractorSource(helper);
  }
}
