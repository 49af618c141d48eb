/*
 * Draws one list row per Transaction2. TransactionAdapter supplies the row layout and holder, and
 * takes its diff callback from the caller. The holder derives the title text and colour from
 * status and subtype. It derives the amount's sign and colour from direction, with failure
 * overriding the colour.
 */
package app.di.support

import androidx.recyclerview.widget.DiffUtil
import app.adapter3.BaseBindingAdapter
import app.di6.Colors
import app.di6.LayoutIds
import app.errors.MoneyFormatter
import app.ui.binding3.TransactionItemBinding
import common.util.setTextColorRes
import common.util.setTextRes
import savings.Transaction2
import savings.TransactionDirection
import savings.TransactionStatus
import savings.TransactionSubtype

class TransactionAdapter(diffCallback: DiffUtil.ItemCallback<Transaction2>) :
    BaseBindingAdapter<TransactionItemBinding, Transaction2, TransactionAdapter.TransactionViewHolder>(diffCallback) {

    override fun getLayoutId(): Int {
        return LayoutIds.viewholder_transaction_item
    }

    override fun createViewHolder(binding: TransactionItemBinding): TransactionViewHolder {
        return TransactionViewHolder(binding)
    }

    /**
     * Error and success colours are read once per holder and shared by the title and amount
     * bindings.
     */
    class TransactionViewHolder(private val binding: TransactionItemBinding) :
        BaseViewHolder<Transaction2, TransactionItemBinding>(binding) {
        private val errorColor = Colors.ERROR
        private val successColor = Colors.SUCCESS

        override fun bindItem(item: Transaction2) {
            binding.transaction = item
            binding.title.apply {
                // Status must be non-null or this throws. With OTHER status the title gets a null
                // colour resource, while FAILED and SUCCEEDED get error and success colours.
                val textColor = when (item.status!!) {
                    TransactionStatus.FAILED -> errorColor
                    TransactionStatus.SUCCEEDED -> successColor
                    TransactionStatus.OTHER -> null
                }
                // An OTHER subtype shows only the status text, and an OTHER status shows only the
                // subtype text. Otherwise both are joined as "subtype • status"; that branch
                // throws if either readableText is null.
                if (item.subtype == TransactionSubtype.OTHER) {
                    setTextRes(item.status!!.readableText)
                } else if (item.status == TransactionStatus.OTHER) {
                    setTextRes(item.subtype!!.readableText)
                } else {
                    val context = binding.root.context
                    text = "${context.getString(item.subtype!!.readableText!!)} • ${context.getString(item.status!!.readableText!!)}"
                }
                setTextColorRes(textColor)
            }
            binding.amount.apply {
                // Failed transactions are always shown in the error colour, otherwise by direction
                val textColor = if (item.status == TransactionStatus.FAILED) {
                    errorColor
                } else {
                    when (item.type!!) {
                        TransactionDirection.DEPOSIT -> Colors.POSITIVE
                        TransactionDirection.WITHDRAW -> Colors.NEGATIVE
                    }
                }
                // Direction must be non-null or this throws. For example, a withdrawal in currency
                // "EUR" renders as "- EUR " followed by the MoneyFormatter output for the amount.
                val posOrNeg = when (item.type!!) {
                    TransactionDirection.DEPOSIT -> "+"
                    TransactionDirection.WITHDRAW -> "-"
                }
                text = posOrNeg + " " + item.currency + " " + MoneyFormatter.format(item.amount)
                setTextColorRes(textColor)
            }
        }

    }
}
