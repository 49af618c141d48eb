/*
 * Binds each vehicle row through data binding and forwards a tap on the row's button to the
 * callback with that row's item.
 */
package ui.vehicles

import android.view.View
import androidx.databinding.DataBindingUtil
import app.adapter.StateListAdapter
import app.res.LayoutIds
import app.ui.binding2.SimpleCardBindingBase
import vehicle.VehicleListItem

class VehicleAdapter(
    val onItemClickListener: (VehicleListItem) -> Unit
) : StateListAdapter<VehicleListItem>() {

    override val itemBinder: (View, VehicleListItem) -> kotlin.Unit = { view, data ->
        val binding: SimpleCardBindingBase? = DataBindingUtil.bind(view)
        if (binding != null) {
            binding.setModel(data)
            binding.button.setOnClickListener {
                onItemClickListener(data)
            }
        }
    }

    override val itemLayoutId: Int = LayoutIds.itemVehicle
}
