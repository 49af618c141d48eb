/*
 * Produces MessageRepositoryImpl instances for Dagger by combining a MessageRepository with an
 * UnreadCounter. create or the constructor holds both providers, and they are read inside get(),
 * one value each. The values go in that order to newInstance, and each call builds a new instance.
 */
package app.providers;

import messages.MessageRepository;
import messages.UnreadCounter;

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<MessageRepositoryImpl> {
    private final Provider<MessageRepository> messageRepositoryProvider;

    private final Provider<UnreadCounter> unreadCounterProvider;
  

    public RepositoryFactory(Provider<MessageRepository> messageRepositoryProvider, Provider<UnreadCounter> unreadCounterProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.unreadCounterProvider = unreadCounterProvider;
    }

    public static RepositoryFactory create(Provider<MessageRepository> messageRepositoryProvider, Provider<UnreadCounter> unreadCounterProvider) {
        return new RepositoryFactory(messageRepositoryProvider, unreadCounterProvider);
    }

    public static MessageRepositoryImpl newInstance(MessageRepository messageRepository, UnreadCounter unreadCounter) {
        return new MessageRepositoryImpl(messageRepository, unreadCounter);
    }

    @Override
    public MessageRepositoryImpl get() {
        // The message repository is fetched before the unread counter, matching the constructor's
        // order.
        return newInstance(
                messageRepositoryProvider.get(),
                unreadCounterProvider.get());
    }  
}
