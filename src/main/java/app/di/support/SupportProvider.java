/*
 * Builds an AccountDetailsViewModel from a wallet-by-id use case and a close-account use case.
 * Unlike the other view model factories here, it makes no member injection calls, so get() is
 * simply newInstance() fed with freshly resolved arguments.
 */
package app.di.support;

import app.savings.usecases.CloseAccountUseCase;
import app.savings.usecases.GetWalletByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportProvider implements Factory<AccountDetailsViewModel> {
    private final Provider<GetWalletByIdUseCase> getWalletByIdProvider;

    private final Provider<CloseAccountUseCase> closeAccountProvider;

    public SupportProvider(Provider<GetWalletByIdUseCase> getWalletByIdProvider,
            Provider<CloseAccountUseCase> closeAccountProvider) {
        this.getWalletByIdProvider = getWalletByIdProvider;
        this.closeAccountProvider = closeAccountProvider;
    }

    @Override
    public AccountDetailsViewModel get() {
        // Arguments resolve left to right: the wallet lookup provider first, then the
        // close-account provider.
        return newInstance(getWalletByIdProvider.get(), closeAccountProvider.get());
    }

    public static SupportProvider create(Provider<GetWalletByIdUseCase> getWalletByIdProvider,
            Provider<CloseAccountUseCase> closeAccountProvider) {
        return new SupportProvider(getWalletByIdProvider, closeAccountProvider);
    }

    public static AccountDetailsViewModel newInstance(GetWalletByIdUseCase getWalletById,
            CloseAccountUseCase closeAccount) {
        return new AccountDetailsViewModel(getWalletById, closeAccount);
    }
}
