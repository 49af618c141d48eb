package app.network3;

import app.auth.TokenStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() reads the TokenStorage source again and wraps it in a new AuthInterceptor. No
 * instance is kept here.
 */
public final class PaymentServiceFactory implements Factory<AuthInterceptor>  {
  private final Provider<TokenStorage> serviceProvider;

  public PaymentServiceFactory(Provider<TokenStorage> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PaymentServiceFactory create(Provider<TokenStorage> serviceProvider) {
    return new PaymentServiceFactory(serviceProvider);
  }

  public static AuthInterceptor newInstance(TokenStorage service) {
    return new AuthInterceptor(service);
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(serviceProvider.get());
  }
}
