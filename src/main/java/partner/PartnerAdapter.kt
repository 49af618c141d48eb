/*
 * Lists partners, each showing its area, an optional highlighted till number and an address, and
 * hands a tapped partner to onItemClick. The base PlaceholderListAdapter asks this class for its
 * layouts, its placeholder count and its row binder, and the caller feeds rows in through
 * submitItems. adapterType picks the empty-state layout once, at construction. For the geo type it
 * also makes the empty row bind a button that calls onRefresh.
 */
package partner

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.PlaceholderListAdapter
import app.listitems.ListItem
import app.navigation.setOnClick
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.withdraw.holder.BaseViewHolder

class PartnerAdapter(
    onItemClick: (PartnerUi) -> Unit,
    private val onRefresh: (() -> Unit)?,
    private val adapterType: AdapterType
) : PlaceholderListAdapter<PartnerUi>() {

    private var loadingMore: Boolean = false
    /**
     * Fixed at construction from adapterType; the geo empty layout is the one whose refresh button
     * onBindViewHolder wires up.
     */
    private var emptyLayoutId: Int = if (adapterType == AdapterType.TYPE_ADAPTER_GEO)
        LayoutIds.partnerEmptyGeo else LayoutIds.partnerEmptyText

    private var emptyLayoutId2: Int = LayoutIds.partnerItem

    private var loadingLayoutId: Int = LayoutIds.partnerItemPlaceholder
    /**
     * Reported to the base class as the number of placeholder rows.
     */
    private var pageSize = 10

    enum class AdapterType {
        TYPE_ADAPTER_GEO, TYPE_ADAPTER_TEXT
    }

    override fun getPlaceholderCount(): Int = pageSize

    override fun getItemLayout(): Int = emptyLayoutId2

    override fun getEmptyLayout(): Int = emptyLayoutId

    override fun getItemPlaceholderLayout(): Int = loadingLayoutId

    override fun hasHeader(): Boolean = loadingMore

    override fun createItemBinder(): (itemView: View, item: PartnerUi) -> Unit = itemBinder

    private var itemBinder: (View, PartnerUi) -> Unit = { view, item ->
        val address = item.address
        val metadata = item.metadata
        if (metadata?.tillNumber.isNullOrEmpty()) {
            view.findViewById<TextView>(ViewIds.partnerAreaText).text = address?.area
        } else {
            // Only the till number after the area gets the highlight colour
            val till = "${address?.area.orEmpty()} • ${metadata?.tillNumber}"
            val spannable = SpannableStringBuilder(till)
            // The span starts at the area's length (0 when area is null) and runs to the end, so
            // it covers the separator as well: area "Area" and till "123" give "Area • 123", which
            // is 10 long and coloured from 4 to 10.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        view.context,
                        ColorIds.tillNumberHighlight
                    )
                ),
                address?.area?.length ?: 0,
                till.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            view.findViewById<TextView>(ViewIds.partnerAreaText).text = spannable
        }

        val address2 = if (address?.line2.isNullOrEmpty()) address?.line1
        else view.context.getString(StringIds.partnerAddressFormat, address?.line1, address?.line2)
        view.findViewById<TextView>(ViewIds.partnerAddressText).text = address2

        view.setOnClick {
            onItemClick.invoke(item)
        }
    }

    fun submitItems(items: List<PartnerUi>) {
        setItems(items)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PartnerUi>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the geo adapter's empty row gets special handling; every other row, including the
        // text adapter's empty row, goes to the base class's two-argument bind, so payloads are
        // not passed on.
        val type = getItemViewType(position)
        // The empty state of the geo list offers a refresh button
        if (type == ListItem.ViewType.EMPTY.ordinal && adapterType == AdapterType.TYPE_ADAPTER_GEO) {
            val button = holder.itemView.findViewById<Button>(ViewIds.refreshButton)
            button.setOnClick {
                // With a null onRefresh the button stays clickable but does nothing.
                onRefresh?.invoke()
            }
        } else super.onBindViewHolder(holder, position)
    }

}
