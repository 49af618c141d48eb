/*
 * Assembles a RealTimeStatusRepository in two phases on each get() call. First the constructor
 * receives the status API and the websocket client; then RepositoryMembersInjector writes
 * Resources and Gson into the new object. The four providers are stored untouched until get(), and
 * each call returns a fresh repository.
 */
package app.realtime2;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;
import realtime.RealtimeWebSocketClient;

public final class RealTimeStatusRepositoryFactory implements Factory<RealTimeStatusRepository> {

  private final Provider<RealTimeStatusApi> api;

  private final Provider<RealtimeWebSocketClient> repository;

  private final Provider<Resources> resources;

  private final Provider<Gson> gson;

  public RealTimeStatusRepositoryFactory(Provider<RealTimeStatusApi> api,
      Provider<RealtimeWebSocketClient> repository, Provider<Resources> resources,
      Provider<Gson> gson) {
    this.api = api;
    this.repository = repository;
    this.resources = resources;
    this.gson = gson;
  }

  public static RealTimeStatusRepositoryFactory create(Provider<RealTimeStatusApi> api,
      Provider<RealtimeWebSocketClient> repository, Provider<Resources> resources,
      Provider<Gson> gson) {
    return new RealTimeStatusRepositoryFactory(api, repository, resources, gson);
  }

  @Override public RealTimeStatusRepository get() {
    // Construction has to come first because the member injection below works on the created
    // instance. newInstance on its own leaves Resources and Gson unset.
    RealTimeStatusRepository instance = newInstance(api.get(), repository.get());
    // Resources and Gson are passed wrapped by DoubleCheck.lazy, unlike the api and client, which are
    // resolved with get().
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resources));
    // Each lazy calls its provider at most once, on first use, and then keeps handing back that
    // same Resources or Gson value.
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gson));
    return instance;
  }

  public static RealTimeStatusRepository newInstance(RealTimeStatusApi api,
      RealtimeWebSocketClient repository) {
    return new RealTimeStatusRepository(api, repository);
  }
}
