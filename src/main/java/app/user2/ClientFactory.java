/*
 * Builds a SessionRepository around a TokenStorage: get() resolves the storage provider and passes
 * its value to newInstance, which calls the constructor. Nothing is cached, so each get() returns
 * a new repository, though several may share one TokenStorage if its provider is scoped.
 */
package app.user2;

import app.auth.TokenStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<SessionRepository> {
  private final Provider<TokenStorage> tokenStorageProvider;

  public ClientFactory(Provider<TokenStorage> tokenStorageProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public SessionRepository get() {
    return newInstance(tokenStorageProvider.get());
  }

  public static ClientFactory create(Provider<TokenStorage> tokenStorageProvider) {
    return new ClientFactory(tokenStorageProvider);
  }

  public static SessionRepository newInstance(TokenStorage tokenStorage) {
    return new SessionRepository(tokenStorage);
  }
}
