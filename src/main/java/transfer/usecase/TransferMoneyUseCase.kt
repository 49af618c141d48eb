/*
 * Transfers an amount to a user by passing both parameters to the repository and returning its
 * Completable unchanged.
 */
package transfer.usecase

import app.transfer4.TransferRepository
import io.reactivex.Completable

class TransferMoneyUseCase(private val transferRepository: TransferRepository) {

    fun transferFunds(params: Params): Completable {
        return transferRepository.transfer(params.amount, params.userId)
    }

    data class Params(
        val userId: String,
        val amount: Double,
    )
}
