package app.network3;

import android.content.Context;

import app.network2.StatusCodeFixInterceptor;
import app.network2.TokenAuthenticator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not match their types: cacheProvider holds the TokenAuthenticator, repoProvider
 * the StatusCodeFixInterceptor and serviceProvider the AuthInterceptor.
 */
public final class PaymentScreenFactory implements Factory<ApiClientFactory>  {
  private final Provider<TokenAuthenticator> cacheProvider;

  private final Provider<StatusCodeFixInterceptor> repoProvider;

  private final Provider<AuthInterceptor> serviceProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider;

  private final Provider<Context> contextProvider;

  public PaymentScreenFactory(Provider<TokenAuthenticator> cacheProvider,
      Provider<StatusCodeFixInterceptor> repoProvider, Provider<AuthInterceptor> serviceProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider, Provider<Context> contextProvider) {
    this.cacheProvider = cacheProvider;
    this.repoProvider = repoProvider;
    this.serviceProvider = serviceProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
  }

  public static PaymentScreenFactory create(Provider<TokenAuthenticator> cacheProvider,
      Provider<StatusCodeFixInterceptor> repoProvider, Provider<AuthInterceptor> serviceProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider, Provider<Context> contextProvider) {
    return new PaymentScreenFactory(cacheProvider, repoProvider, serviceProvider, clockProvider, contextProvider);
  }

  /**
   * Arguments go to ApiClientFactory by position. All five types differ, so a reordering here
   * fails to compile rather than sending a value to the wrong parameter.
   */
  public static ApiClientFactory newInstance(TokenAuthenticator cache,
      StatusCodeFixInterceptor repo, AuthInterceptor service, com.chuckerteam.chucker.api.ChuckerCollector clock,
      Context context) {
    return new ApiClientFactory(cache, repo, service, clock, context);
  }

  @Override
  public ApiClientFactory get() {
    // Every call builds a new ApiClientFactory and reads all five sources again, left to right.
    return newInstance(cacheProvider.get(), repoProvider.get(), serviceProvider.get(), clockProvider.get(), contextProvider.get());
  }
}
