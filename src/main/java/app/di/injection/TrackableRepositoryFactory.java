/*
 * Builds PartnerRepository objects. get() fetches a TrackableApi, constructs the repository
 * through newInstance, and then injects Resources and Gson through RepositoryMembersInjector. The
 * API provider is resolved on every get(). The other two are wrapped in DoubleCheck.lazy, so their
 * providers run only when the repository first asks for them.
 */
package app.di.injection;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.withdraw.data.TrackableApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

public final class TrackableRepositoryFactory implements Factory<PartnerRepository> {
  private final Provider<TrackableApi> apiSource;

  private final Provider<Resources> resourcesSource;

  private final Provider<Gson> gsonSource;

  public TrackableRepositoryFactory(Provider<TrackableApi> apiSource,
      Provider<Resources> resourcesSource, Provider<Gson> gsonSource) {
    this.apiSource = apiSource;
    this.resourcesSource = resourcesSource;
    this.gsonSource = gsonSource;
  }

  @Override
  public PartnerRepository get() {
    PartnerRepository instance = newInstance(apiSource.get());
    // Resources and Gson are set after construction, so the PartnerRepository constructor cannot
    // use them; only the TrackableApi is present at that point.
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesSource));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonSource));
    return instance;
  }

  public static TrackableRepositoryFactory create(Provider<TrackableApi> apiSource,
      Provider<Resources> resourcesSource, Provider<Gson> gsonSource) {
    return new TrackableRepositoryFactory(apiSource, resourcesSource, gsonSource);
  }

  /** Proxies {@link PartnerRepository#PartnerRepository(TrackableApi)}. */
  public static PartnerRepository newInstance(TrackableApi api) {
    return new PartnerRepository(api);
  }
}
