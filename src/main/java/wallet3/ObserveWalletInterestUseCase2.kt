package wallet3

import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asFlowable

class ObserveWalletInterestUseCase2(private val walletInterestManager: WalletInterestManager) {

    fun execute(params: Unit): Observable<WalletInterest> {
        // The interactor's result goes through asFlowable() first, then is exposed as an Observable.
        return walletInterestManager.interactor.observeWalletInterest().asFlowable().toObservable()
    }
}
