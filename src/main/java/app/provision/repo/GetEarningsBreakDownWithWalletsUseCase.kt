/*
 * Loads an earnings breakdown together with the remote wallets and emits them as one pair; the
 * Unit parameter is ignored.
 */
package app.provision.repo

import app.earnings2.GetEarningsBreakDown
import com.gartara.domain.entity.wallet.EarningsBreakDown
import com.gartara.domain.entity.wallet.Wallet
import wallet3.GetRemoteWalletUseCase
import io.reactivex.Single
import java.util.Date

class GetEarningsBreakDownWithWalletsUseCase(
    private val getEarningsBreakDownsInfoUseCase: GetEarningsBreakDown,
    private val getRemoteWalletsUseCase: GetRemoteWalletUseCase
) {

    operator fun invoke(params: Unit): Single<Pair<EarningsBreakDown, List<Wallet>>> {

        // zip emits only after both sources succeed, and an error from either fails the whole
        // Single; both dates are taken at call time.
        return Single.zip(
            getEarningsBreakDownsInfoUseCase.execute(Pair(Date(), Date())),
            getRemoteWalletsUseCase.execute(Unit)
        ) { t1, t2 ->
            Pair(t1, t2)
        }
    }
}
