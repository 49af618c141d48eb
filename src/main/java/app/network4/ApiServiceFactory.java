/*
 * Produces TripService objects for Dagger from four providers. Only the websocket client and
 * AtlaxApi providers are queried inside get(). The resources and Gson providers are wrapped
 * without being read, so building a TripService does not itself call them.
 */
package app.network4;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.atlax.data.AtlaxApi;

import realtime.RealtimeWebSocketClient;
import realtime.RepositoryMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * TripService is built by its constructor first, then gets resources and Gson through
 * RepositoryMembersInjector.
 */
public final class ApiServiceFactory implements Factory<TripService> {
    private final Provider<RealtimeWebSocketClient> realtimeWebSocketClientProvider;

    private final Provider<AtlaxApi> apiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;
  

    public ApiServiceFactory(Provider<RealtimeWebSocketClient> realtimeWebSocketClientProvider, Provider<AtlaxApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.realtimeWebSocketClientProvider = realtimeWebSocketClientProvider;
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Its first parameter, named client, becomes realtimeWebSocketClientProvider in the new
     * factory.
     */
    public static ApiServiceFactory create(Provider<RealtimeWebSocketClient> client, Provider<AtlaxApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new ApiServiceFactory(client, apiProvider, resourcesProvider, gsonProvider);
    }

    /**
     * Constructor-only path; a TripService built here receives neither resources nor Gson from
     * this method.
     */
    public static TripService newInstance(RealtimeWebSocketClient client, AtlaxApi atlaxApi) {
        return new TripService(client, atlaxApi);
    }

    @Override
    public TripService get() {
        TripService tripService = newInstance(this.realtimeWebSocketClientProvider.get(), this.apiProvider.get());
        // Resources and Gson are handed over as dagger.internal.DoubleCheck.lazy wrappings of their providers, not as
        // fetched values.
        RepositoryMembersInjector.injectResources(tripService, DoubleCheck.lazy(this.resourcesProvider));
        // DoubleCheck.lazy holds off the Gson provider until the first get() on the Lazy and
        // caches that value afterwards; each TripService receives its own wrapper, so the cache is
        // per instance.
        RepositoryMembersInjector.injectGson(tripService, DoubleCheck.lazy(this.gsonProvider));
        return tripService;
    }
}
