package app.auth2;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Factory for BridgeInteractorAdapter.
 */
public final class AuthFactory implements Factory<BridgeInteractorAdapter> {

    private final Provider<InteractorProvider> dataSourceProvider;

    public AuthFactory(Provider<InteractorProvider> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public BridgeInteractorAdapter get() {
        // Resolves the InteractorProvider on every call and wraps it in a new adapter each time.
        return newInstance(dataSourceProvider.get());
    }

    public static AuthFactory create(Provider<InteractorProvider> dataSourceProvider) {
        return new AuthFactory(dataSourceProvider);
    }

    public static BridgeInteractorAdapter newInstance(InteractorProvider dataSource) {
        return new BridgeInteractorAdapter(dataSource);
    }

}
