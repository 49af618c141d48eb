/*
 * Builds AppInfoRepository objects in two steps. The constructor takes an InfoApi, and then
 * Resources and Gson are set on the new instance through RepositoryMembersInjector. The order is
 * needed because member injection needs an existing object.
 */
package app.provision.info;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.info.data.InfoApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

public final class InfoFactory implements Factory<AppInfoRepository> {
  private final Provider<InfoApi> infoApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public InfoFactory(Provider<InfoApi> infoApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.infoApiProvider = infoApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppInfoRepository get() {
    // Only InfoApi is read eagerly; the other two providers are left untouched here.
    AppInfoRepository instance = newInstance(infoApiProvider.get());
    // DoubleCheck.lazy defers reading the provider until the repository first asks for the value,
    // then keeps that value. A new Lazy is made per get(), so caching is per repository.
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static InfoFactory create(Provider<InfoApi> infoApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new InfoFactory(infoApiProvider, resourcesProvider, gsonProvider);
  }

  public static AppInfoRepository newInstance(InfoApi infoApi) {
    return new AppInfoRepository(infoApi);
  }
}
