package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class GetWalletHistoryUseCase(private val repository: WalletRepository) :
    UseCase<GetWalletHistoryUseCase.Params, Pair<String, String?>>() {

    /**
     * Passes active = false; the pair comes back from updateWallet unchanged.
     */
    override suspend fun doWork(parameters: Params): Pair<String, String?> {
        // The other optional arguments keep their defaults
        return repository.updateWallet(parameters.walletId, active = false)
    }

    data class Params(val walletId: String)
}
