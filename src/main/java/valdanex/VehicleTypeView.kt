/*
 * Builds a clickable card showing a service label and a vehicle icon, and colors the parent
 * screen's container with the active color. The label comes from the ServiceType and the icon from
 * the VehicleType. Both are set once in init, and getView attaches the click action.
 */
package valdanex

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gartara.domain.entity.vehicletype.VehicleType
import app.home2.HasView
import app.navigation.ViewUtils
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import servicetype.ServiceType

class VehicleTypeView(
    state: ServiceType,
    parentView: View,
    vehicleType: VehicleType,
    private val action: () -> Unit
) : HasView {

    private val inflater: LayoutInflater = LayoutInflater.from(parentView.context)
    private val rootView: View = inflater.inflate(LayoutIds.vehicleTypeLayout, null, false)
    private val backgroundColor = ContextCompat.getColor(parentView.context, ColorIds.active)
    init {
        parentView.findViewById<ConstraintLayout>(ViewIds.container)
            .setBackgroundColor(backgroundColor)
        // Ride, send and food types each get their own label string. Any other type falls to -1,
        // which is then passed to getString.
        val textId = when(state) {
            ServiceType.RideType -> ResourceIdsPrimary.rideLabel
            ServiceType.SendType -> ResourceIdsPrimary.sendLabel
            ServiceType.FoodType -> ResourceIdsPrimary.foodLabel
            else -> -1
        }
        rootView.findViewById<TextView>(ViewIds.actionText).text = parentView.context.getString(textId)
        // The when covers both vehicle types, so it needs no else branch.
        val imageId = when (vehicleType) {
            VehicleType.BIKE -> DrawableIds.bikeIcon
            VehicleType.CAR -> DrawableIds.carIcon
        }
        rootView.findViewById<ImageView>(ViewIds.vehicleImage).setImageResource(imageId)
    }

    override fun getView(): View {
        // Clicks go through the throttle helper before action runs. The handler is attached on
        // every getView call, not once in init.
        ViewUtils.throttleClicks(rootView) { action() }
        return rootView
    }
}
