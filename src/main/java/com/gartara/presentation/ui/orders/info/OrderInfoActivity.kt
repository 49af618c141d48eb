/*
 * Opens a detail screen for one history order. createIntent stores the order as a parcelable
 * extra, and onCreate reads it back under the same key and shows it in OrderDetailFragment. Both
 * methods must use the same key string.
 */
package com.gartara.presentation.ui.orders.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import ui.base.BaseFragment
import com.gartara.domain.entity.order.Order
import java.io.IOException
import app.order2.OrderDetailFragment
import app.ui.base.ScreenActivity

class OrderInfoActivity : ScreenActivity() {
    private var screen: BaseFragment? = null

    companion object {
        /**
         * Create Intent for [OrderInfoActivity]
         */
        fun createIntent(context: Context, order: Order.OrderHistory): Intent {
            return Intent(context, OrderInfoActivity::class.java).apply {
                // The order is stored under the name of the Int class
                putExtra("" + Int::class.java.name, order)
            }
        }
    }

    override val uiState: BaseFragment? get() = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val message = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // This check only catches an intent with no extras at all. A bundle that lacks the order
        // key gets past it and then fails at the cast below, because the lookup returns null.
        intent.run { if (extras == null) throw IOException(message) }

        val order = intent.getParcelableExtra<Parcelable>("" + Int::class.java.name) as Order.OrderHistory

        // The order read from the intent is the only data passed to the detail fragment.
        showFragment(OrderDetailFragment.newInstance(order))
    }
}
