/*
 * Binds completed transaction rows for StateListAdapter and puts one count header before them.
 * Every row is signed, dated, has its balance line hidden, and responds to taps only for bill,
 * data and loan reasons.
 */
package app.transactions.list

import android.view.View
import android.widget.TextView
import app.adapter.StateListAdapter
import app.listitems.ListItem
import app.listitems.TextItem
import app.navigation.formatRelativeDateTime
import app.navigation.hide
import app.navigation.setAmountText
import app.res.R
import app.transaction.TransactionItem
import com.gartara.domain.entity.transaction.Transaction

class TransactionAdapter(private val onClick: (transactionItem: TransactionItem) -> Unit) :
    StateListAdapter<TransactionItem>() {

    override val emptyLayoutId: Int = R.layout.empty_transaction_item
    override val placeholderLayoutId: Int = R.layout.placeholder_transaction_item
    override val itemLayoutId: Int = R.layout.transaction_item

    override val itemBinder: (View, TransactionItem) -> Unit = { view, item ->

        view.findViewById<TextView>(R.id.name).text =
            item.displayName
        view.findViewById<TextView>(R.id.amount)
            .setAmountText(item.amount, item.currency, withSigns = true)

        item.createdAt
            .formatRelativeDateTime(view.resources, dayInWords = true)
            .let { view.findViewById<TextView>(R.id.date).text = it }

        if (item.reason == Transaction.Reason.BILL
            || item.reason == Transaction.Reason.DATA
            || item.reason == Transaction.Reason.LOANS
        ) {
            view.setOnClickListener { onClick(item) }
        } else {
            view.setOnClickListener(null)
            // setOnClickListener makes a view clickable, so clickability is cleared explicitly
            // when a reused view loses its listener.
            view.isClickable = false
        }

        view.findViewById<TextView>(R.id.pending).hide()
    }

    fun submitTransactions(list: List<TransactionItem>) {
        val items = list.toMutableList<ListItem>()

        if (list.isNotEmpty()) {
            // The count serves both as the plural selector and as the number shown; an empty list
            // gets no header, so nothing is submitted but an empty list.
            resources
                ?.getQuantityString(R.plurals.transactions_header, list.size, list.size)
                ?.let { header ->
                    items.add(0, TextItem(header).apply { isSelected = false })
                }
        }

        submitItems(items)
    }
}
