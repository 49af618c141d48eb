/*
 * Shows each area's display name in a list row and passes the area to onClickArea when that name's
 * text view is tapped. The row layout and binder reach BaseItemAdapter through the overridden
 * properties.
 */
package bills.areas

import android.view.View
import app.bill.MerchantServicesUI
import com.google.android.material.textview.MaterialTextView
import res.LayoutIds
import res.ViewIds
import ui.list.BaseItemAdapter

class AreaAdapter(
    private val onClickArea: (MerchantServicesUI) -> Unit
) : BaseItemAdapter<MerchantServicesUI>() {

    /**
     * Both overrides are getters, so layoutId and bindItem are read at each use rather than copied
     * when the object is constructed.
     */
    override val itemLayoutRes: Int get() = layoutId

    override val itemBinder: (View, MerchantServicesUI) -> Unit get() = bindItem

    private var layoutId = LayoutIds.item_area

    private val bindItem: (view: View, item: MerchantServicesUI) -> Unit = { itemView, area ->
        val textView = itemView.findViewById<MaterialTextView>(ViewIds.area_name)
        textView.text = area.displayName
        textView.setOnClickListener {
            onClickArea.invoke(area)
        }
    }
}
