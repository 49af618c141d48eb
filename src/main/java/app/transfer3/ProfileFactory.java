package app.transfer3;

import transfer2.TransferRepository;

/**
 * Wraps a TransferRepository in a new TransferRepositoryImpl; nothing is cached between get()
 * calls.
 */
public final class ProfileFactory implements jq.e_2<TransferRepositoryImpl> {

    private final mq.a_2<TransferRepository> profileSource;

    public ProfileFactory(mq.a_2<TransferRepository> profileSource) {
        this.profileSource = profileSource;
    }

    public static ProfileFactory create(mq.a_2<TransferRepository> profileSource) {
        return new ProfileFactory(profileSource);
    }

    public static TransferRepositoryImpl newInstance(TransferRepository transferRepository) {
        return new TransferRepositoryImpl(transferRepository);
    }

    @Override
    public TransferRepositoryImpl get() {
        return newInstance(profileSource.get());
    }
}
