/*
 * Dagger factory that wraps a TransferRepository in a new TransferRepositoryImpl on each get(),
 * taking the wrapped repository from the provider named profileSource. newInstance builds the same
 * object from a repository already at hand.
 */
package app.transfer3;

import transfer2.TransferRepository;

public final class ProfileFactory implements dagger.internal.Factory<TransferRepositoryImpl> {

    private final javax.inject.Provider<TransferRepository> profileSource;

    public ProfileFactory(javax.inject.Provider<TransferRepository> profileSource) {
        this.profileSource = profileSource;
    }

    public static ProfileFactory create(javax.inject.Provider<TransferRepository> profileSource) {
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
