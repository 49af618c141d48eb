package app.providers;

import messages.MessageRepository;
import messages.UnreadCounter;

import javax.inject.Provider;

/**
 * Builds a fresh MessageRepositoryImpl on every get(), and whether the parts are shared is up to
 * the two providers.
 */
public final class RepositoryFactory implements dagger.internal.Factory<MessageRepositoryImpl> {
    private final Provider<MessageRepository> dataProvider;

    private final Provider<UnreadCounter> remoteProvider;
  

    public RepositoryFactory(Provider<MessageRepository> dataProvider, Provider<UnreadCounter> remoteProvider) {
        this.dataProvider = dataProvider;
        this.remoteProvider = remoteProvider;
    }

    public static RepositoryFactory create(Provider<MessageRepository> dataProvider, Provider<UnreadCounter> remoteProvider) {
        return new RepositoryFactory(dataProvider, remoteProvider);
    }

    public static MessageRepositoryImpl newInstance(MessageRepository messageRepository, UnreadCounter unreadCounter) {
        return new MessageRepositoryImpl(messageRepository, unreadCounter);
    }

    /**
     * Both providers are queried on each call, and a null provider throws NullPointerException
     * here.
     */
    @Override
    public MessageRepositoryImpl get() {
        return newInstance(
                dataProvider.get(),
                remoteProvider.get());
    }  
}
