/*
 * Binds order-history entries to list rows, using a base list adapter that also supports a header,
 * placeholder rows, a second item type and an empty layout. Item rows choose an icon by service
 * type, then set their text, colours and status icon by ride state and amount. Second-item rows
 * show a date, a completion rate and points for that day. New entries pass through submitItems,
 * which removes any already held before calling setItems. getEmptyLayout returns whatever
 * setVehicleType last stored, starting with the bike layout.
 */
package app.orders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.SecondItemListAdapter
import app.navigation.formatDate
import app.navigation.formatQuantity
import app.navigation.formatTime
import app.navigation.getRideStateLabel
import app.navigation.setAmountText
import app.navigation.setVisible
import app.navigation.throttleClicks
import app.res.R
import app.date.lowercaseWords as formatTitle
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import order.history.HistoryItem

/**
 * returnSubtype produces the label placed after the time in each subtitle, and onItemClick
 * receives the bound item when its row is clicked.
 */
class OrderHistoryAdapter(
    private val returnSubtype: (VehicleType, String, KnownServiceTypes) -> String,
    private val onItemClick: (HistoryItem) -> Unit
) : SecondItemListAdapter<HistoryItem>() {

    override fun getItemLayout(): Int = R.layout.item_order_history
    override fun getPlaceholderCount(): Int = 5
    override fun hasHeader(): Boolean = true

    override fun getSecondItemLayout(): Int = R.layout.iii_loading_placeholder
    override fun getItemPlaceholderLayout(): Int = R.layout.item_loading

    /**
     * Holds the bike empty layout until setVehicleType chooses another one.
     */
    private var emptyLayoutRes: Int = R.layout.empty_orders_bike

    override fun getEmptyLayout(): Int = emptyLayoutRes

    override fun createItemBinder(): (View, HistoryItem) -> Unit {
        return { view, item ->
            val rideModel = item as HistoryItem.Item
            view.findViewById<TextView>(R.id.titleView).text = rideModel.headerTitle.formatTitle()
            val subtype = returnSubtype(rideModel.vehicleType, rideModel.vehicleSubtype, rideModel.serviceTypes)
            // This when is used as an expression and has no else branch, so it must cover every
            // KnownServiceTypes value. Only RIDE depends on the vehicle type, and only there does
            // BIKE get its own icon.
            val vehicleIcon = when (rideModel.serviceTypes) {
                KnownServiceTypes.RIDE -> if (rideModel.vehicleType == VehicleType.BIKE) R.drawable.ed_ride_bike else R.drawable.ed_ride_car
                KnownServiceTypes.FOOD -> R.drawable.ed_food_order
                KnownServiceTypes.SEND -> R.drawable.ed_busines_new_expand
            }
            view.findViewById<ImageView>(R.id.vehicleIconView).setImageResource(vehicleIcon)

            val state = rideModel.state

            // These states show when the order was requested and a state label in place of a
            // price, with the cancelled colour and icon.
            when (state) {
                State.DRIVERCANCELLED,
                State.DRIVERREJECTED,
                State.MISSED,
                State.PASSENGERCANCELLED,
                State.TERMINATED -> {
                    view.findViewById<TextView>(R.id.pointsView).text = rideModel.points.toString()
                    view.findViewById<TextView>(R.id.subtitleView).text = "${rideModel.requestedAt.formatTime()} • $subtype"
                    view.findViewById<TextView>(R.id.amountView).text = rideModel.state.getRideStateLabel(view.resources)

                    view.findViewById<TextView>(R.id.amountView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCancelled))
                    view.findViewById<TextView>(R.id.pointsView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCancelled))
                    view.findViewById<TextView>(R.id.pointsView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_order_cancel, 0, 0, 0)
                }
                else -> {
                    // amount is nullable, and null is not equal to 0.0, so a null amount goes to
                    // the else branch and shows "-". An amount of exactly 0.0 goes to fillRow, and
                    // any other value shows a price with completed styling.
                    if (rideModel.amount == 0.0) {
                        fillRow(view, rideModel, subtype)
                    } else {
                        view.findViewById<TextView>(R.id.pointsView).text = rideModel.points.toString()
                        // When completedAt is null, the subtitle becomes " • " followed by the
                        // subtype, with no time.
                        view.findViewById<TextView>(R.id.subtitleView).text = "${rideModel.completedAt?.formatTime() ?: ""} • $subtype"

                        if (rideModel.amount == null) view.findViewById<TextView>(R.id.amountView).text = "-"
                        else view.findViewById<TextView>(R.id.amountView).setAmountText(rideModel.amount, rideModel.currency.orEmpty())

                        view.findViewById<TextView>(R.id.amountView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCompleted))
                        view.findViewById<TextView>(R.id.pointsView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCompleted))
                        view.findViewById<TextView>(R.id.pointsView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.statud_completed_icon, 0, 0, 0)
                    }
                }
            }

            // Visibility is set after the text, so hidden points views still receive text.
            view.findViewById<TextView>(R.id.pointsView).setVisible(rideModel.isPointsSystemEnabled)
            view.findViewById<ImageView>(R.id.detailsIconView).setVisible(rideModel.hasDetails)
            // The listener is set again on each bind, so a recycled view reports the item it
            // currently shows.
            view.throttleClicks { onItemClick(item) }
        }
    }

    /**
     * Binds the second item type as a HistoryItem.Header2; any other subtype makes the cast throw.
     */
    override fun createSecondItemBinder(): (View, HistoryItem) -> Unit = { view, item ->
        val header = item as HistoryItem.Header2
        view.findViewById<TextView>(R.id.subtitleView).text = header.requestedAt.formatDate()
        view.findViewById<TextView>(R.id.completionRateView).text = header.completionRateByDay.formatQuantity(view.resources)

        if (header.isPointsSystemEnabled) {
            // When points are disabled the text is not updated, so a recycled view keeps its old
            // text, but the line below hides it.
            view.findViewById<TextView>(R.id.pointsView).text = header.pointsPerDay.toString()
        }

        view.findViewById<TextView>(R.id.pointsView).setVisible(header.isPointsSystemEnabled)
        view.findViewById<TextView>(R.id.completionRateView).setVisible(header.showPerformanceIndicator)
    }

    /**
     * Changes the list passed in. Entries equal (==) to one already held are removed first. For
     * example, if a page of three has one equal entry, setItems gets the other two.
     */
    fun submitItems(items: MutableList<HistoryItem>) {
        // Drop items that are already shown before submitting
        val itemsToRemove = items
            .filter { item -> this.items.any { it == item } }
        // removeAll drops every element equal to any element in itemsToRemove, including
        // duplicates within the page.
        items.removeAll(itemsToRemove)

        setItems(items)
    }

    /**
     * This is the only place emptyLayoutRes changes after construction.
     */
    protected fun setEmptyLayoutRes(layoutRes: Int) {
        this.emptyLayoutRes = layoutRes
    }

    fun setVehicleType(vehicleType: VehicleType) {
        // This when covers BIKE and CAR with no else, so a new VehicleType value needs a branch
        // here.
        val emptyLayout = when (vehicleType) {
            VehicleType.BIKE -> R.layout.empty_orders_bike
            VehicleType.CAR -> R.layout.empty_orders_car
        }
        setEmptyLayoutRes(emptyLayout)
    }

    /**
     * Used only for rows not in a cancelled state whose amount is 0.0. It shows the request time
     * and the zero price in cancelled colour and icon, not completed styling.
     */
    private fun fillRow(view: View, rideModel: HistoryItem.Item, subtype: String) {
        view.findViewById<TextView>(R.id.pointsView).text = rideModel.points.toString()
        view.findViewById<TextView>(R.id.subtitleView).text = "${rideModel.requestedAt.formatTime()} • $subtype"
        view.findViewById<TextView>(R.id.amountView).setAmountText(rideModel.amount, rideModel.currency.orEmpty())

        view.findViewById<TextView>(R.id.amountView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCancelled))
        view.findViewById<TextView>(R.id.pointsView).setTextColor(ContextCompat.getColor(view.context, R.color.colorCancelled))
        view.findViewById<TextView>(R.id.pointsView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_order_cancel, 0, 0, 0)
    }
}
