package app.user2;

import app.auth.TokenStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a fresh SessionRepository around the provided TokenStorage on each get(). No instance is
 * kept here.
 */
public final class ClientFactory implements Factory<SessionRepository> {
  private final Provider<TokenStorage> clientProvider;

  public ClientFactory(Provider<TokenStorage> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionRepository get() {
    return newInstance(clientProvider.get());
  }

  public static ClientFactory create(Provider<TokenStorage> clientProvider) {
    return new ClientFactory(clientProvider);
  }

  public static SessionRepository newInstance(TokenStorage client) {
    return new SessionRepository(client);
  }
}
