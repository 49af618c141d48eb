/*
 * Holds one transaction as a list row of view type ITEM, carrying the mapped fields plus a balance
 * that is formatted once, at construction.
 */
package app.transaction

import app.errors.MoneyFormatter
import app.listitems.ListItem
import com.gartara.domain.entity.transaction.Transaction
import java.util.Date

class TransactionItem(
    val id: String,
    val targetWalletId: String,
    private val type: Transaction.Type,
    val subtype: Transaction.Subtype,
    val displayName: String,
    val amount: Double,
    private val balance: Double,
    val reason: Transaction.Reason,
    val createdAt: Date,
    val currency: String,
    val status: Transaction.Status,
    val referenceNumber: String?,
    val destinationPhoneNumber: String?,
    val loanDetails: LoanDetails,
) : ListItem
{
    override val viewType = ListItem.ViewType.ITEM

    // Nothing in the class changes this, so isSelected always returns true.
    private var enabled = true

    // Computed once from balance, which is itself private, so callers only see the formatted text.
    val formattedBalance = MoneyFormatter.format(balance)

    // Every field is nullable because the mapper fills it from optional loan details.
    data class LoanDetails(
        val merchantName: String?,
        private val phoneNumber: String?,
        val name: String?,
        val fee: Int?,
        private val referenceNumber: String?,
        val flexiPayRef: String?,
    )

    override val isSelected: Boolean
        get() = enabled
}
