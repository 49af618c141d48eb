/*
 * A contract for sending an amount to a user and for reading the transaction limits of a target.
 */
package app.transfer4

import com.gartara.domain.entity.transfer.TransactionLimits
import io.reactivex.Completable
import io.reactivex.Single

interface TransferRepository {

    fun transfer(amount: Double, userId: String): Completable
    fun getTransactionLimits(target: String): Single<TransactionLimits>
}
