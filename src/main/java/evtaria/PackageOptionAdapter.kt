/*
 * Binds each PackageOptionUI into a list row, showing its title plus a duration-and-price line
 * whose price goes through UiFormatter.formatNumber, and colours the text, icon and background by
 * the item's selected flag. A tap on the row's ConstraintLayout clears the flag on every entry in
 * selectableItems, flags the tapped item, rebinds the whole list and only then hands the item to
 * onSelectPackage, so the callback sees the new selection already applied.
 */
package evtaria

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bill.PackageOptionUI
import com.google.android.material.textview.MaterialTextView
import session.UiFormatter
import res.BillPaymentsStrings
import res.ColorResources
import res.DrawableResources
import res.LayoutIds
import res.ViewIds
import ui.list.BaseItemAdapter

class PackageOptionAdapter(private val onSelectPackage: (optionUI: PackageOptionUI) -> Unit) :
    BaseItemAdapter<PackageOptionUI>() {

    override val itemLayoutRes: Int = LayoutIds.packageOptionItem
    override val itemBinder: (itemView: View, item: PackageOptionUI) -> Unit = { view, item ->
        val constraintLayout = view.findViewById<ConstraintLayout>(ViewIds.packageOptionLayout)
        val tv1 = view.findViewById<MaterialTextView>(ViewIds.packageOptionTitle)
        val tv2 = view.findViewById<MaterialTextView>(ViewIds.packageOptionDetails)
        val ivIcon = view.findViewById<ImageView>(ViewIds.packageOptionIcon)

        tv1.text = item.title
        tv2.text = view.context.getString(
            BillPaymentsStrings.packageDetails, item.duration, UiFormatter.formatNumber(item.price)
        )
        tv1.setTextColor(getTintColor(view.context, item))
        tv2.setTextColor(getTintColor(view.context, item))

        constraintLayout.background = ContextCompat.getDrawable(
            view.context,
            if (item.selected) DrawableResources.selectedBackground else DrawableResources.unselectedBackground
        )

        ivIcon.setColorFilter(getTintColor(view.context, item), PorterDuff.Mode.SRC_IN)

        constraintLayout.setOnClickListener {
            // Clearing has to come before the new flag is set, because clearing afterwards would
            // also reset the tapped item whenever it is among selectableItems.
            clearSelections()
            item.selected = true
            // A full refresh is needed because the previously selected row must also be rebound to
            // lose its highlight, not just the tapped one.
            notifyDataSetChanged()
            onSelectPackage.invoke(item)
        }
    }

    private fun getTintColor(context: Context, optionUI: PackageOptionUI): Int {
        return ContextCompat.getColor(
            context, if (optionUI.selected) ColorResources.selected else ColorResources.unselected
        )
    }

    private fun clearSelections() {
        // Each entry is cast, so anything in selectableItems that is not a PackageOptionUI throws
        // ClassCastException.
        selectableItems.forEach { (it as PackageOptionUI).selected = false }
    }
}
