/*
 * Withdrawal input; in the TransferPayload, sbNumber becomes destinationSBNumber and destinationId
 * becomes agentId.
 */
package withdrawal

import com.gartara.domain.entity.transaction.TransactionSubTypes

data class WithdrawParams(
    val destinationPhoneNumber: String,
    val subtype: TransactionSubTypes,
    val amount: Double,
    val note: String?,
    val destinationId: String,
    val sbNumber: String? = null
)
