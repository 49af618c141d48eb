/*
 * Builds a GetNewsUseCase as a Dagger Factory. The NewsApi goes to the constructor, while
 * Resources and Gson are injected afterwards through RepositoryMembersInjector as lazy wrappers.
 */
package news;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.news.data.NewsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

public final class NewsFactory implements Factory<GetNewsUseCase> {
  private final Provider<NewsApi> newsApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public NewsFactory(
      Provider<NewsApi> newsApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.newsApiProvider = newsApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static NewsFactory create(
      Provider<NewsApi> newsApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new NewsFactory(newsApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * newInstance covers construction only; a use case made here has neither Resources nor Gson set.
   */
  public static GetNewsUseCase newInstance(NewsApi newsApi) {
    return new GetNewsUseCase(newsApi);
  }

  @Override
  public GetNewsUseCase get() {
    GetNewsUseCase instance = newInstance(newsApiProvider.get());
    // Wrapping in DoubleCheck.lazy means Resources and Gson are requested only when the use case
    // first reads them, and each is then cached. Only the NewsApi is resolved during get().
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
