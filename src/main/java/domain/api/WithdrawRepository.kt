package domain.api

import com.gartara.domain.entity.withdraw.PaymentType
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import withdrawal.TransferPayload

/**
 * There are two status setters: setWithdrawStatus takes a typed WithdrawStatus, and updateStatus
 * takes a raw String. Fee quotes take an Int amount, so fractional amounts cannot be passed.
 * observeWithdrawStatus may emit many times; the other reads emit once.
 */
interface WithdrawRepository {
    /**
     * Check if withdrawal is enabled
     */
    fun isWithdrawEnabled(): Single<Boolean>

    /**
     * Request Withdrawal
     */
    fun requestWithdraw(params: TransferPayload): Completable

    /**
     * Update Withdraw status
     */
    fun setWithdrawStatus(withdrawStatus: WithdrawStatus): Completable

    /**
     * Get Withdraw Transaction Fee
     */
    fun getTransactionFee(amount: Int, paymentType: PaymentType): Single<WithdrawTransactionFee>

    /**
     * Get Withdraw transaction limits
     */
    fun getTransactionLimits(): Single<WithdrawTransactionLimits>

    /**
     * Stream of Withdrawal Status updates
     */
    fun observeWithdrawStatus(): Observable<WithdrawStatus>

    /**
     * Clear current status
     */
    fun clearWithdrawStatus(): Completable


    /**
     * Update withdrawal status
     */
    fun updateStatus(status: String): Completable
}
