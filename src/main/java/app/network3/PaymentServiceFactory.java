/*
 * Builds an AuthInterceptor around a TokenStorage. Each get() reads tokenStorageProvider once and
 * passes the result to newInstance, so every call constructs a new interceptor, while the storage
 * instance comes from whatever the provider returns.
 */
package app.network3;

import app.auth.TokenStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentServiceFactory implements Factory<AuthInterceptor>  {
  private final Provider<TokenStorage> tokenStorageProvider;

  public PaymentServiceFactory(Provider<TokenStorage> tokenStorageProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static PaymentServiceFactory create(Provider<TokenStorage> tokenStorageProvider) {
    return new PaymentServiceFactory(tokenStorageProvider);
  }

  public static AuthInterceptor newInstance(TokenStorage tokenStorage) {
    return new AuthInterceptor(tokenStorage);
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(tokenStorageProvider.get());
  }
}
