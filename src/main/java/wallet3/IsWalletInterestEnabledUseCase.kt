/*
 * Wraps the interactor's isEnabled call in a Single built by rxSingle, passing forceRefresh
 * through, so it runs once per subscription.
 */
package wallet3

import com.gartara.wallet_interest_api.WalletInterestManager
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class IsWalletInterestEnabledUseCase(private val walletInterestManager: WalletInterestManager) {

    fun execute(parameters: Parameters): Single<Boolean> =
            rxSingle { walletInterestManager.interactor.isEnabled(parameters.forceRefresh) }

    data class Parameters(val forceRefresh: Boolean)
}
