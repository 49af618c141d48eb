package app.profile;

import app.realtime2.RealTimeStatusRepository;
import jq.e_2;
import mq.a_2;
import realtime.RealtimeWebSocketClient;

/**
 * Factory for RealTimeStatusRepositoryImpl. It holds providers only and resolves them on every
 * get().
 */
public final class ProfileFactory implements e_2<RealTimeStatusRepositoryImpl> {

    private final a_2<RealtimeWebSocketClient> sessionProvider;
    private final a_2<RealTimeStatusRepository> clientProvider;
    private final a_2<RealTimeStatusStore> storeProvider;

    public ProfileFactory(a_2<RealtimeWebSocketClient> sessionProvider,
                          a_2<RealTimeStatusRepository> clientProvider,
                          a_2<RealTimeStatusStore> storeProvider) {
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

    public static ProfileFactory create(a_2<RealtimeWebSocketClient> sessionProvider,
                                        a_2<RealTimeStatusRepository> clientProvider,
                                        a_2<RealTimeStatusStore> storeProvider) {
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
