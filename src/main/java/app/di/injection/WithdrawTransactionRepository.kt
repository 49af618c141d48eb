/*
 * Performs withdraw-related remote calls: fee and limit lookups, and money transfers chosen by
 * transaction subtype. withdraw routes a TransferPayload to one of three builders. Each builder
 * packs the payload into a TransferRequestWrapper with the same amount, agent wallet destination,
 * source wallet, notes, subtype wire name and currency, and the builders differ only in metadata.
 * Each then sends the request through transactionApi.withdraw, maps failures with its own PIN
 * mapper, and drops the response, so callers learn only success or failure.
 */
package app.di.injection

import com.gartara.data.entity.withdraw.request.DestinationRequest
import com.gartara.data.entity.withdraw.request.MetadataRequest
import com.gartara.data.entity.withdraw.request.SourceRequest
import com.gartara.data.entity.withdraw.request.TransferRequest
import com.gartara.data.entity.withdraw.request.TransferRequestWrapper
import com.gartara.data.entity.withdraw.request.WalletRequest
import com.gartara.data.repository.transaction.data.TransactionApi
import com.gartara.data.repository.transfer.data.TransferApi
import com.gartara.data.repository.withdraw.data.WithdrawApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import withdrawal.TransferPayload
import realtime.BaseRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Single

class WithdrawTransactionRepository(
        private val withdrawApi: WithdrawApi,
        private val transferApi: TransferApi,
        private val transactionApi: TransactionApi
) : BaseRemoteDataSource() {

    /**
     * The amount and payment type go to the API unchanged, and the Single comes from execute on
     * the returned call.
     */
    fun getWithdrawFee(
            amount: Int,
            paymentType: String
    ): Single<WithdrawTransactionFee> = with(withdrawApi.getWithdrawTransactionFee(amount, paymentType)) { execute() }

    /**
     * Takes no parameters; the limits come back as a Single through execute.
     */
    fun getWithdrawLimits(): Single<WithdrawTransactionLimits> = with(withdrawApi.getWithdrawTransactionLimits()) { execute() }

    fun withdraw(params: TransferPayload): Completable {
        // This when is used as an expression with no else branch, so every TransactionSubTypes
        // value must have a branch here or the code will not compile.
        return when (params.subtype) {
            TransactionSubTypes.S2S -> transferSameSystem(params)
            TransactionSubTypes.S2A -> customerWithdraw(params)
            TransactionSubTypes.S2A_WITHDRAW_TO_AGENT -> agentWithdraw(params)
        }
    }

    /**
     * For a same-system transfer, the metadata carries both SB numbers, unlike the other two
     * builders. The source number is converted to a string and the destination number is passed as
     * it is.
     */
    private fun transferSameSystem(params: TransferPayload): Completable {
        val request = TransferRequestWrapper(TransferRequest(
                amount = params.amount.toInt(),
                destination = DestinationRequest(wallet =
                        WalletRequest(
                                params.agentId)),
                metadata = MetadataRequest(params.destinationPhoneNumber,
                        params.sourcePhoneNumber,
                        sourceSBNumber = params.sourceSBNumber?.toString(),
                        destinationSBNumber = params.destinationSBNumber),
                notes = params.note,
                source = SourceRequest(wallet =
                        WalletRequest(
                                oid = params.sourceWalletId)),
                subtype = params.subtype.wireName,
                currency = params.currency
        ))
        // ignoreElement discards the response body and keeps only completion or the mapped error.
        return transactionApi.withdraw(request)
                .executeWithFailureMapper(failureMapper = TransferPinMapper)
                .ignoreElement()
    }

    /**
     * For a customer withdrawal, the metadata carries the two phone numbers and a fixed "Customer
     * Withdrawal" display name instead of SB numbers.
     */
    private fun customerWithdraw(params: TransferPayload): Completable {
        val request = TransferRequestWrapper(TransferRequest(
                amount = params.amount.toInt(),
                destination = DestinationRequest(wallet =
                        WalletRequest(
                                params.agentId)),
                metadata = MetadataRequest(params.destinationPhoneNumber,
                        params.sourcePhoneNumber,
                        displayName = "Customer Withdrawal"),
                notes = params.note,
                source = SourceRequest(wallet =
                        WalletRequest(
                                oid = params.sourceWalletId)),
                subtype = params.subtype.wireName,
                currency = params.currency
        ))
        return transactionApi.withdraw(request)
                .executeWithFailureMapper(failureMapper = CustomerWithdrawPinMapper)
                .ignoreElement()
    }

    /**
     * Differs from customerWithdraw only in its display name and its failure mapper.
     */
    private fun agentWithdraw(params: TransferPayload): Completable {
        val request = TransferRequestWrapper(TransferRequest(
                amount = params.amount.toInt(),
                destination = DestinationRequest(wallet =
                        WalletRequest(
                                params.agentId)),
                metadata = MetadataRequest(params.destinationPhoneNumber,
                        params.sourcePhoneNumber,
                        displayName = "Agent Withdrawal"),
                notes = params.note,
                source = SourceRequest(wallet =
                        WalletRequest(
                                oid = params.sourceWalletId)),
                subtype = params.subtype.wireName,
                currency = params.currency
        ))
        return transactionApi.withdraw(request)
                .executeWithFailureMapper(failureMapper = AgentWithdrawPinMapper)
                .ignoreElement()
    }

    // Turns a PIN mismatch error from the backend into Failure.PinNotMatch
    private object CustomerWithdrawPinMapper: (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure {
            return when (failure) {
                is Failure.Error -> {
                    // The reason must equal this exact string; any other Error, and every failure
                    // that is not an Error, is returned as the same instance.
                    if (failure.reason == "DRIVER_PIN_NOT_MATCH") {
                        Failure.PinNotMatch
                    } else {
                        failure
                    }
                }
                else -> failure
            }
        }
    }

    // Turns a PIN mismatch error from the backend into Failure.PinNotMatch
    private object TransferPinMapper: (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure {
            return when (failure) {
                is Failure.Error -> {
                    // Same rule as the customer mapper: only an exact reason match becomes
                    // PinNotMatch.
                    if (failure.reason == "DRIVER_PIN_NOT_MATCH") {
                        Failure.PinNotMatch
                    } else {
                        failure
                    }
                }
                else -> failure
            }
        }
    }

    // Turns a PIN mismatch error from the backend into Failure.PinNotMatch
    private object AgentWithdrawPinMapper: (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure {
            return when (failure) {
                is Failure.Error -> {
                    // Maps failures exactly as the other two mappers do, but is kept as a separate
                    // object for the agent withdrawal.
                    if (failure.reason == "DRIVER_PIN_NOT_MATCH") {
                        Failure.PinNotMatch
                    } else {
                        failure
                    }
                }
                else -> failure
            }
        }
    }
}
