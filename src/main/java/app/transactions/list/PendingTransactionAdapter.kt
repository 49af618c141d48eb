/*
 * Binds transaction rows for a list that can hold pending savings transactions, with placeholders
 * and an empty layout supplied by PlaceholderListAdapter. Each row's text comes from bindPending
 * or bindCompleted, chosen by subtype, and a row whose status is PENDING then switches to its
 * pending look. submitPending puts a count header before the rows and uses headerShown to add the
 * mixed-list header only once, until updateHeaderShown resets it.
 */
package app.transactions.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.PlaceholderListAdapter
import app.listitems.ListItem
import app.listitems.TextItem
import app.navigation.formatRelativeDateTime
import app.navigation.setAmountText
import app.navigation.setVisible
import app.res.R
import app.transaction.TransactionItem
import com.google.android.material.card.MaterialCardView
import com.gartara.domain.entity.transaction.Transaction
import java.util.Locale
import kotlin.math.abs

class PendingTransactionAdapter(
    private val onClick: (transactionItem: TransactionItem) -> Unit,
) : PlaceholderListAdapter<TransactionItem>() {

    override fun getEmptyLayout(): Int = R.layout.empty_transaction_item
    /**
     * Four placeholder rows are shown while loading.
     */
    override fun getPlaceholderCount(): Int = 4
    override fun getItemPlaceholderLayout(): Int = R.layout.placeholder_transaction_item
    override fun getItemLayout(): Int = R.layout.transaction_item

    override fun hasHeader(): Boolean =
        showHeader

    override fun createItemBinder(): (View, TransactionItem) -> Unit = { view, item ->
        when (item.subtype) {
            // All three savings subtypes use the deposit layout text; other subtypes skip text
            // binding entirely.
            Transaction.Subtype.SAVINGS_AUTO_DEPOSIT,
            Transaction.Subtype.SAVINGS_MANUAL_DEPOSIT,
            Transaction.Subtype.SAVINGS_MANUAL_WITHDRAW -> view.bindPending(item)

            Transaction.Subtype.OTHER -> view.bindCompleted(item)

            else -> Unit
        }

        if (item.reason == Transaction.Reason.BILL
            || item.reason == Transaction.Reason.DATA
            || item.reason == Transaction.Reason.LOANS
        ) {
            // Only bill, data and loan rows respond to taps; other rows get their listener cleared
            // so a reused view keeps no earlier item's click.
            view.setOnClickListener { onClick(item) }
        } else {
            view.setOnClickListener(null)
        }

        (item.status == Transaction.Status.PENDING)
            .also { pending ->
                view.findViewById<MaterialCardView>(R.id.pendingContainer).setVisible(pending)
                // The pending card and the balance line are exclusive: a pending row shows the
                // card and hides the balance.
                view.findViewById<TextView>(R.id.pending).setVisible(!pending)

                if (pending) {
                    // Pending rows show the bare amount in the pending colour, for example -250
                    // becomes 250 with no sign.
                    view.findViewById<TextView>(R.id.amount)
                        .setAmountText(abs(item.amount), item.currency, withSigns = false)

                    view.findViewById<TextView>(R.id.amount)
                        .setTextColor(ContextCompat.getColor(view.context, R.color.text_pending))
                }
            }
    }

    fun submitPending(list: List<TransactionItem>) {
        val items = list.toMutableList<ListItem>()
        // An empty list counts as all pending, which is why both branches also check isNotEmpty.
        val allPending = list.all { it.status == Transaction.Status.PENDING }

        // Pending only case
        if (allPending && list.isNotEmpty() && getRealItems().isEmpty()) {
            // This branch runs only when the adapter holds no real items, so total equals
            // list.size; 3 pending items give quantity 3 and total 3.
            val total = getRealItems().size + list.size

            resources
                ?.getQuantityString(R.plurals.pending_transactions_header, list.size, total)
                ?.let { header ->
                    items.add(0, TextItem(header).apply { isSelected = false })
                }
        }

        // Pending + completed case
        else if (!allPending && list.isNotEmpty() && !headerShown) {
            // Total adds the items already held, for example 5 existing plus 3 new gives 8, while
            // the plural form still follows list.size.
            val total = getRealItems().size + list.size

            resources
                ?.getQuantityString(R.plurals.transactions_header, list.size, total)
                ?.let { header ->
                    items.add(0, TextItem(header).apply { isSelected = false })
                }

            // Set even when resources is null and no header was added, so the next mixed
            // submission still adds none.
            headerShown = true
        }

        // The header, if any, sits at index 0 and the submitted rows follow.
        setItems(items)
    }

    fun updateHeaderShown(shown: Boolean) {
        // Resetting this to false lets the next mixed submission add its header again.
        headerShown = shown
    }

    private fun View.bindCompleted(item: TransactionItem) {
        findViewById<TextView>(R.id.name).text =
            item.displayName
                .let { name ->
                    if (name.contains(", Loan collection")) {
                        // Only the casing of "collection" changes; the rest of the name is kept.
                        name.replace(", Loan collection", ", Loan Collection")
                    } else name
                }

        findViewById<TextView>(R.id.amount)
            .setAmountText(item.amount, item.currency, withSigns = true)

        item.createdAt
            .formatRelativeDateTime(resources, dayInWords = true)
            .let { findViewById<TextView>(R.id.date).text = it }

        findViewById<TextView>(R.id.pending).text =
            context.getString(R.string.balance_after_transaction, item.formattedBalance)
    }

    private fun View.bindPending(item: TransactionItem) {
        findViewById<TextView>(R.id.name).text =
            context.getString(
                R.string.label_deposit,
                if (!item.referenceNumber.isNullOrBlank()) {
                    "\u2022 ${item.referenceNumber?.take(4)?.uppercase(Locale.US)}"
                } else ""
            )

        findViewById<TextView>(R.id.amount)
            .setAmountText(item.amount, item.currency, withSigns = true)

        val date = item.createdAt.formatRelativeDateTime(resources, dayInWords = true)
        // The subtype's display name and the date are joined with no separator.
        findViewById<TextView>(R.id.date).text = "${item.subtype.displayName}$date"

        findViewById<TextView>(R.id.pending).text =
            context.getString(R.string.balance_after_transaction, item.formattedBalance)
    }

    private var showHeader = false
    private var headerShown = false
}
