/*
 * Converts a domain Transaction into a TransactionItem row. Debits become negative amounts, and
 * missing text fields become empty strings.
 */
package app.transaction

import com.gartara.domain.entity.transaction.Transaction

class TransactionMapper {
    fun toItem(transaction: Transaction): TransactionItem {
        // For example, a DEBIT of 25.0 becomes -25.0; CREDIT and every other type keep the stored
        // value.
        val amount = when (transaction.type) {
            Transaction.Type.DEBIT -> transaction.amount * -1
            Transaction.Type.CREDIT -> transaction.amount
            else -> transaction.amount
        }

        // createdAt is forced non-null, so a transaction without a creation date throws here.
        // LoanDetails is always built, and all its fields are null when the transaction has no
        // loan details.
        return TransactionItem(
            id = transaction.id.orEmpty(),
            targetWalletId = transaction.targetWalletId.orEmpty(),
            type = transaction.type,
            subtype = transaction.subtype,
            displayName = transaction.displayName.orEmpty(),
            amount = amount,
            balance = transaction.balance,
            reason = transaction.reason,
            createdAt = transaction.createdAt!!,
            currency = transaction.currency.orEmpty(),
            status = transaction.status,
            referenceNumber = transaction.referenceNumber,
            destinationPhoneNumber = transaction.destinationPhoneNumber,
            loanDetails = TransactionItem.LoanDetails(
                merchantName = transaction.loanDetails?.merchantName,
                phoneNumber = transaction.loanDetails?.phoneNumber,
                name = transaction.loanDetails?.name,
                fee = transaction.loanDetails?.fee,
                referenceNumber = transaction.loanDetails?.referenceNumber,
                flexiPayRef = transaction.loanDetails?.flexiPayRef
            )
        )
    }
}
