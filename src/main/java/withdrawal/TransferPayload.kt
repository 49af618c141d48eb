/*
 * Data passed to WithdrawRepository.requestWithdraw, built by WithdrawMoneyUseCase from the credit
 * wallet, the current user and WithdrawParams. Both SB numbers and the note may be null.
 */
package withdrawal

import com.gartara.domain.entity.transaction.TransactionSubTypes

data class TransferPayload(
    val sourceWalletId: String,
    val sourcePhoneNumber: String,
    val destinationPhoneNumber: String,
    val destinationSBNumber: String?,
    val subtype: TransactionSubTypes,
    val amount: Double,
    val note: String?,
    val agentId: String,
    val currency: String,
    val sourceSBNumber: Int?
)
