package app.providers;

import messages.MessageRepository;
import messages.UnreadCounter;

import mq.a_2;

/**
 * Builds a fresh MessageRepositoryImpl on every get(), and whether the parts are shared is up to
 * the two providers.
 */
public final class RepositoryFactory implements jq.e_2<MessageRepositoryImpl> {
    private final a_2<MessageRepository> dataProvider;

    private final a_2<UnreadCounter> remoteProvider;
  

    public RepositoryFactory(a_2<MessageRepository> dataProvider, a_2<UnreadCounter> remoteProvider) {
        this.dataProvider = dataProvider;
        this.remoteProvider = remoteProvider;
    }

    public static RepositoryFactory create(a_2<MessageRepository> dataProvider, a_2<UnreadCounter> remoteProvider) {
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
