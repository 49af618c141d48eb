/*
 * Builds a NewsRepository around a GetNewsUseCase fetched from its provider on each get().
 * provideClient calls the constructor directly, with no module method or null check in between, so
 * each call yields a new repository.
 */
package app.di.providers;

import news.GetNewsUseCase;
import providers.NewsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory<NewsRepository> {
  private final Provider<GetNewsUseCase> clientSource;

  public ClientProvider(Provider<GetNewsUseCase> clientSource) {
    this.clientSource = clientSource;
  }

  @Override
  public NewsRepository get() {
    return provideClient(clientSource.get());
  }

  public static ClientProvider create(Provider<GetNewsUseCase> clientSource) {
    return new ClientProvider(clientSource);
  }

  /** Proxies {@link NewsRepository#NewsRepository(GetNewsUseCase)}. */
  public static NewsRepository provideClient(GetNewsUseCase instance) {
    return new NewsRepository(instance);
  }
}
