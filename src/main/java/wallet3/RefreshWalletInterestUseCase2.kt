package wallet3

import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class RefreshWalletInterestUseCase2(private val walletInterestManager: WalletInterestManager) {

    fun execute(params: Unit): Single<WalletInterest> {
        // The refresh call is handed to rxSingle as a lambda; rxSingle yields the Single.
        return rxSingle { walletInterestManager.interactor.refreshWalletInterest() }
    }
}
