/*
 * Builds a SetTopUpNotificationUseCase from an InteractorProvider: get() pulls the provider's
 * current value and hands it to newInstance, which calls the constructor. Nothing is cached, so
 * each get() returns a new use case.
 */
package app.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class WrapperFactory implements Factory<SetTopUpNotificationUseCase> {
  private final Provider<InteractorProvider> interactorProviderProvider;

  public WrapperFactory(Provider<InteractorProvider> interactorProviderProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public SetTopUpNotificationUseCase get() {
    return newInstance(interactorProviderProvider.get());
  }

  /**
   * Same as the constructor; it adds no caching or checks.
   */
  public static WrapperFactory create(Provider<InteractorProvider> interactorProviderProvider) {
    return new WrapperFactory(interactorProviderProvider);
  }

  public static SetTopUpNotificationUseCase newInstance(InteractorProvider legacyManager) {
    return new SetTopUpNotificationUseCase(legacyManager);
  }
}
