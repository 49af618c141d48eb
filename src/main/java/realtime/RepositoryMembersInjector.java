package realtime;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Members injector of the remote data sources (BaseRemoteDataSource): sets their resources and
 * Gson.
 */
public final class RepositoryMembersInjector implements MembersInjector<BaseRemoteDataSource> {
  public static void injectResources(BaseRemoteDataSource instance, Lazy<Resources> resources) {
    instance.setResources(resources);
  }

  public static void injectGson(BaseRemoteDataSource instance, Lazy<Gson> gson) {
    instance.setGson(gson);
  }

  @Override
  public void injectMembers(BaseRemoteDataSource instance) {
  }
}
