/*
 * Supplies ApiClientFactory instances to Dagger by collecting a TokenAuthenticator, a
 * StatusCodeFixInterceptor, an AuthInterceptor, a ChuckerCollector and an Android Context from
 * stored providers. Each get() reads all five providers once, in that order, and hands the values
 * to newInstance, which calls the ApiClientFactory constructor. Every call therefore returns a
 * separate ApiClientFactory.
 */
package app.network3;

import android.content.Context;

import app.network2.StatusCodeFixInterceptor;
import app.network2.TokenAuthenticator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentScreenFactory implements Factory<ApiClientFactory>  {
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<StatusCodeFixInterceptor> statusCodeFixInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<Context> contextProvider;

  public PaymentScreenFactory(Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<StatusCodeFixInterceptor> statusCodeFixInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<Context> contextProvider) {
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.statusCodeFixInterceptorProvider = statusCodeFixInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor. It stores the five providers as given without reading
   * any of them; they are first read in get().
   */
  public static PaymentScreenFactory create(Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<StatusCodeFixInterceptor> statusCodeFixInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<Context> contextProvider) {
    return new PaymentScreenFactory(tokenAuthenticatorProvider, statusCodeFixInterceptorProvider, authInterceptorProvider, chuckerCollectorProvider, contextProvider);
  }

  /**
   * Usable without the providers when the five dependencies are already at hand.
   */
  public static ApiClientFactory newInstance(TokenAuthenticator tokenAuthenticator,
      StatusCodeFixInterceptor statusCodeFixInterceptor, AuthInterceptor authInterceptor, com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector,
      Context context) {
    return new ApiClientFactory(tokenAuthenticator, statusCodeFixInterceptor, authInterceptor, chuckerCollector, context);
  }

  @Override
  public ApiClientFactory get() {
    // The argument order is fixed by newInstance. Each provider has a different type, so a
    // misplaced argument is a compile error rather than a silent swap.
    return newInstance(tokenAuthenticatorProvider.get(), statusCodeFixInterceptorProvider.get(), authInterceptorProvider.get(), chuckerCollectorProvider.get(), contextProvider.get());
  }
}
