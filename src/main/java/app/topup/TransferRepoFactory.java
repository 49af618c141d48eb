package app.topup;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

/**
 * Creates a new TopUpUpdatesNotificator on each get(), from a fresh read of the InteractorProvider
 * source.
 */
public final class TransferRepoFactory implements Factory<TopUpUpdatesNotificator>  {
  private final Provider<InteractorProvider> sessionProvider;

  public TransferRepoFactory(Provider<InteractorProvider> sessionProvider) {
    // Stored without a null check, so a null source fails only when get() runs.
    this.sessionProvider = sessionProvider;
  }

  public static TransferRepoFactory create(Provider<InteractorProvider> sessionProvider) {
    return new TransferRepoFactory(sessionProvider);
  }

  public static TopUpUpdatesNotificator newInstance(InteractorProvider session) {
    return new TopUpUpdatesNotificator(session);
  }

  @Override
  public TopUpUpdatesNotificator get() {
    return newInstance(sessionProvider.get());
  }
}
