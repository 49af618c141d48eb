/*
 * Shows a collapsible order summary that inflates its layout into itself. Callers then append
 * amount rows and set the currency and total. Every child lookup goes through a per-instance cache
 * keyed by view id, so repeated calls skip the view-tree search.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.common.presentation.R
import java.util.HashMap

class BodaOrderCollapseItem(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.item_order_collapsible, this)
    }

    /**
     * Each call adds a new row at the end of the details container, so the order of calls sets the
     * order of rows; nothing here removes rows.
     */
    fun addAmountRow(amountType: String, amount: String, isDiscountAmount: Boolean = false, showSeparator: Boolean = false){
        val view = BodaOrderCollapsibleView(context)
        view.setAmountType(amountType)
        view.setAmount(amount)
        view.setSeparator(showSeparator)
        if(isDiscountAmount){
            view.showDiscountAmount()
        }
        (findCachedView(R.id.orderDetailsContainer) as LinearLayout).addView(view)
    }

    fun setOrderCurrency(currency: String){
        val orderCurrencyTxv = (findCachedView(R.id.orderCurrencyTxv) as TextView)
        orderCurrencyTxv.text = currency
    }

    fun setOrderTotal(total: String){
        val totalOrderValueTxv = (findCachedView(R.id.totalOrderValueTxv) as TextView)
        totalOrderValueTxv.text = total
    }

    // Looks a view up by id once and keeps the result for later calls
    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var view: View? = viewCache!![id]
        // A null lookup result is stored too, but it still counts as a miss, so the next call
        // searches the view tree again.
        if (null == view) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
