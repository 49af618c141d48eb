package app.network3;

import app.auth.TokenStorage;

import jq.e_2;
import mq.a_2;

/**
 * Each get() reads the TokenStorage source again and wraps it in a new AuthInterceptor. No
 * instance is kept here.
 */
public final class PaymentServiceFactory implements e_2<AuthInterceptor>  {
  private final a_2<TokenStorage> serviceProvider;

  public PaymentServiceFactory(a_2<TokenStorage> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PaymentServiceFactory create(a_2<TokenStorage> serviceProvider) {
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
