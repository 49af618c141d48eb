/*
 * Wires NewsApi into the injection graph through a Factory whose get() keeps no result, so each
 * call resolves retrofitProvider and calls ApiModule again.
 */
package app.di2;

import com.gartara.data.repository.news.data.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Yields NewsApi by passing a Retrofit to ApiModule.provideNewsApi; the result goes through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class NewsApiProvider implements Factory<NewsApi> {
  private final ApiModule module;

  /**
   * The constructor only stores this provider. The Retrofit is requested inside get(), so creating
   * the factory builds nothing yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NewsApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsApiProvider(module, retrofitProvider);
  }

  /**
   * Static form for a caller that already holds a module and a Retrofit. A null NewsApi raises
   * NullPointerException.
   */
  public static NewsApi provideNewsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(retrofit));
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(module, retrofitProvider.get());
  }
}
