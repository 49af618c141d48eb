package app.di.support

import androidx.recyclerview.widget.DiffUtil
import savings.Transaction2

/**
 * Rows match by id, and a matched row is rebound only when the two items are unequal.
 */
object TransactionDiffCallback : DiffUtil.ItemCallback<Transaction2>() {
    override fun areItemsTheSame(
        oldItem: Transaction2,
        newItem: Transaction2
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Transaction2,
        newItem: Transaction2
    ): Boolean {
        // Content equality is whatever Transaction2's equals defines.
        return oldItem == newItem
    }
}
