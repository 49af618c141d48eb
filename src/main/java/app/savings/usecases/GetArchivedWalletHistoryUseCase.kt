package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class GetArchivedWalletHistoryUseCase(private val repository: WalletRepository) :
    UseCase<GetArchivedWalletHistoryUseCase.Params, Pair<String, String?>>() {

    /**
     * Same call as GetWalletHistoryUseCase but with active = true; the pair is returned
     * unchanged.
     */
    override suspend fun doWork(parameters: Params): Pair<String, String?> {
        // The other optional arguments keep their defaults
        return repository.updateWallet(parameters.walletId, active = true)
    }

    data class Params(val walletId: String)
}
