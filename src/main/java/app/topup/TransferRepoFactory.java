package app.topup;

import jq.e_2;
import mq.a_2;

import wallet5.InteractorProvider;

/**
 * Creates a new TopUpUpdatesNotificator on each get(), from a fresh read of the InteractorProvider
 * source.
 */
public final class TransferRepoFactory implements e_2<TopUpUpdatesNotificator>  {
  private final a_2<InteractorProvider> sessionProvider;

  public TransferRepoFactory(a_2<InteractorProvider> sessionProvider) {
    // Stored without a null check, so a null source fails only when get() runs.
    this.sessionProvider = sessionProvider;
  }

  public static TransferRepoFactory create(a_2<InteractorProvider> sessionProvider) {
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
