package wallet3

import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Single
import wt.c

class RefreshWalletInterestUseCase2(private val walletInterestManager: WalletInterestManager) {

    fun execute(params: Unit): Single<WalletInterest> {
        // The refresh call is handed to c as a lambda; c yields the Single.
        return c { walletInterestManager.interactor.refreshWalletInterest() }
    }
}
