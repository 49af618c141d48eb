/*
 * Builds a TopUpUpdatesNotificator from an InteractorProvider. Each get() reads
 * interactorProviderProvider once and passes the value to newInstance, which calls the
 * constructor, so every get() yields a new notificator. The object built by TransferFactory takes
 * this type as a constructor argument.
 */
package app.topup;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class TransferRepoFactory implements Factory<TopUpUpdatesNotificator>  {
  private final Provider<InteractorProvider> interactorProviderProvider;

  public TransferRepoFactory(Provider<InteractorProvider> interactorProviderProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
  }

  public static TransferRepoFactory create(Provider<InteractorProvider> interactorProviderProvider) {
    return new TransferRepoFactory(interactorProviderProvider);
  }

  public static TopUpUpdatesNotificator newInstance(InteractorProvider interactorProvider) {
    return new TopUpUpdatesNotificator(interactorProvider);
  }

  @Override
  public TopUpUpdatesNotificator get() {
    return newInstance(interactorProviderProvider.get());
  }
}
