package app.profile;

import app.realtime2.RealTimeStatusRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RealtimeWebSocketClient;

/**
 * Factory for RealTimeStatusRepositoryImpl. It holds providers only and resolves them on every
 * get().
 */
public final class ProfileFactory implements Factory<RealTimeStatusRepositoryImpl> {

    private final Provider<RealtimeWebSocketClient> sessionProvider;
    private final Provider<RealTimeStatusRepository> clientProvider;
    private final Provider<RealTimeStatusStore> storeProvider;

    public ProfileFactory(Provider<RealtimeWebSocketClient> sessionProvider,
                          Provider<RealTimeStatusRepository> clientProvider,
                          Provider<RealTimeStatusStore> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public RealTimeStatusRepositoryImpl get() {
        // The three providers are resolved left to right before the constructor runs. If any get()
        // throws, no repository is built, and every call yields a new one.
        return newInstance(sessionProvider.get(), clientProvider.get(), storeProvider.get());
    }

    public static ProfileFactory create(Provider<RealtimeWebSocketClient> sessionProvider,
                                        Provider<RealTimeStatusRepository> clientProvider,
                                        Provider<RealTimeStatusStore> storeProvider) {
        return new ProfileFactory(sessionProvider, clientProvider, storeProvider);
    }

    /**
     * Arguments are positional and must line up with RealTimeStatusRepositoryImpl's constructor
     * order.
     */
    public static RealTimeStatusRepositoryImpl newInstance(RealtimeWebSocketClient session, RealTimeStatusRepository client, RealTimeStatusStore store) {
        return new RealTimeStatusRepositoryImpl(session, client, store);
    }

}
