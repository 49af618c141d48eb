package app.provision.info;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.info.data.InfoApi;

import jq.d_2;
import jq.e_2;
import mq.a_2;
import realtime.RepositoryMembersInjector;

public final class InfoFactory implements e_2<AppInfoRepository> {
  private final a_2<InfoApi> infoApiProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public InfoFactory(a_2<InfoApi> infoApiProvider, a_2<Resources> resourcesProvider,
      a_2<Gson> gsonProvider) {
    this.infoApiProvider = infoApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppInfoRepository get() {
    // Only infoApi reaches the constructor; resources and Gson are handed over afterwards, so the
    // constructor cannot use them.
    AppInfoRepository instance = newInstance(infoApiProvider.get());
    RepositoryMembersInjector.injectResources(instance, d_2.a(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }

  public static InfoFactory create(a_2<InfoApi> infoApiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    return new InfoFactory(infoApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Returns an instance with no resources or Gson; callers that skip get() must inject both
   * themselves.
   */
  public static AppInfoRepository newInstance(InfoApi infoApi) {
    return new AppInfoRepository(infoApi);
  }
}
