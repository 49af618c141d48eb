/*
 * Builds BridgeInteractorAdapter instances for Dagger. create keeps a provider of
 * InteractorProvider, each get call pulls a value from that provider, and newInstance passes it
 * straight to the adapter constructor.
 */
package app.auth2;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class AuthFactory implements Factory<BridgeInteractorAdapter> {

    private final Provider<InteractorProvider> interactorProviderProvider;

    public AuthFactory(Provider<InteractorProvider> interactorProviderProvider) {
        this.interactorProviderProvider = interactorProviderProvider;
    }

    @Override
    public BridgeInteractorAdapter get() {
        // Nothing is cached here, so every get call constructs a new adapter.
        return newInstance(interactorProviderProvider.get());
    }

    public static AuthFactory create(Provider<InteractorProvider> interactorProviderProvider) {
        return new AuthFactory(interactorProviderProvider);
    }

    public static BridgeInteractorAdapter newInstance(InteractorProvider interactorProvider) {
        return new BridgeInteractorAdapter(interactorProvider);
    }

}
