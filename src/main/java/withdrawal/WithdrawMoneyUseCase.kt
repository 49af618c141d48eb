/*
 * Requests a withdrawal from the user's credit wallet and, once that request completes, runs the
 * ObserveWalletsUseCase step. The wallet comes from GetRemoteWalletUseCase and the sender's phone
 * and number from GetUserUseCase. The destination, amount and note come from WithdrawParams, and
 * all of these are merged into one TransferPayload.
 */
package withdrawal

import app.user.GetUserUseCase
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.wallet.Wallet
import domain.api.WithdrawRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import wallet.usecase.ObserveWalletsUseCase
import wallet3.GetRemoteWalletUseCase

public class WithdrawMoneyUseCase(
    private val withdrawRepository: WithdrawRepository,
    private val getUserUpdatesUseCase: GetUserUseCase,
    private val getRemoteWalletsUseCase: GetRemoteWalletUseCase,
    private val setFinishedDorraLioOperationUseCase: ObserveWalletsUseCase
) {

    /**
     * On subscription, the returned Completable waits until the wallet and the user have each
     * emitted once. It then runs the Completable built from that first pair.
     */
    fun execute(params: WithdrawParams): Completable {
        // firstOrError keeps only the first combined pair, so later wallet or user updates never
        // start another withdrawal. If either stream completes without emitting, the result fails
        // with NoSuchElementException.
        return Observable.combineLatest(
            getRemoteWalletsUseCase.execute(Unit).map {
                // first throws NoSuchElementException when there is no CREDIT wallet, and that
                // exception fails the whole Completable.
                it.first { it.walletType == Wallet.WalletType.CREDIT }
            }.toObservable(),
            getUserUpdatesUseCase.getUser(Unit),
            BiFunction<Wallet, User, Completable> { creditWallet, user ->
                withdrawRepository.requestWithdraw(
                    TransferPayload(
                        sourceWalletId = creditWallet.uuid ?: "",
                        sourcePhoneNumber = user.phoneNumber,
                        destinationPhoneNumber = params.destinationPhoneNumber,
                        destinationSBNumber = params.sbNumber,
                        subtype = params.subtype,
                        amount = params.amount,
                        note = params.note,
                        agentId = params.destinationId,
                        currency = creditWallet.currency,
                        sourceSBNumber = user.sbNumber
                    )
                ).andThen(
                    setFinishedDorraLioOperationUseCase.buildUseCaseObservable(Unit)
                )
            }
        ).firstOrError().flatMapCompletable { it }

    }
}
