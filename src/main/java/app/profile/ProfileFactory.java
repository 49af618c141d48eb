/*
 * Builds RealTimeStatusRepositoryImpl objects from a realtime WebSocket client, a
 * RealTimeStatusRepository and a RealTimeStatusStore. get resolves the three providers on each
 * call and hands them to newInstance in constructor order, so each call yields a new
 * implementation. The store type is the one SessionModelFactory builds.
 */
package app.profile;

import app.realtime2.RealTimeStatusRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RealtimeWebSocketClient;

public final class ProfileFactory implements Factory<RealTimeStatusRepositoryImpl> {

    private final Provider<RealtimeWebSocketClient> realtimeWebSocketClientProvider;
    private final Provider<RealTimeStatusRepository> realTimeStatusRepositoryProvider;
    private final Provider<RealTimeStatusStore> storeProvider;

    public ProfileFactory(Provider<RealtimeWebSocketClient> realtimeWebSocketClientProvider,
                          Provider<RealTimeStatusRepository> realTimeStatusRepositoryProvider,
                          Provider<RealTimeStatusStore> storeProvider) {
        this.realtimeWebSocketClientProvider = realtimeWebSocketClientProvider;
        this.realTimeStatusRepositoryProvider = realTimeStatusRepositoryProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public RealTimeStatusRepositoryImpl get() {
        // The WebSocket client is resolved first, then the repository, then the store, following
        // the constructor's parameters.
        return newInstance(realtimeWebSocketClientProvider.get(), realTimeStatusRepositoryProvider.get(), storeProvider.get());
    }

    public static ProfileFactory create(Provider<RealtimeWebSocketClient> realtimeWebSocketClientProvider,
                                        Provider<RealTimeStatusRepository> realTimeStatusRepositoryProvider,
                                        Provider<RealTimeStatusStore> storeProvider) {
        return new ProfileFactory(realtimeWebSocketClientProvider, realTimeStatusRepositoryProvider, storeProvider);
    }

    /**
     * Static path for callers that already hold the three collaborators; nothing is checked before
     * the constructor runs.
     */
    public static RealTimeStatusRepositoryImpl newInstance(RealtimeWebSocketClient realtimeWebSocketClient, RealTimeStatusRepository realTimeStatusRepository, RealTimeStatusStore store) {
        return new RealTimeStatusRepositoryImpl(realtimeWebSocketClient, realTimeStatusRepository, store);
    }

}
