package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.formatRelativeDateTime
import app.navigation.hide
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.gartara.domain.entity.order.Order

class FoodOrderView(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  init {
    inflate(context, LayoutIds.view_food_order, this)
  }

  fun bindFoodOrder(foodOrder: Order.Food, locationType: LocationType) {
    // Location types other than PICK_UP and DROP_OFF leave every field as it was.
    when(locationType) {
      LocationType.PICK_UP -> {
        findViewById<TextView>(ViewIds.dateText).text = resources.getString(
          ResourceIdsPrimary.pickUpDateFormat,
          foodOrder.pickedUpAt
            ?.formatRelativeDateTime(resources, dayInWords = false)
        )
        findViewById<TextView>(ViewIds.locationText).text = foodOrder.origin.address
        val pickUpNote = foodOrder.foodDetails.orderNumber.orEmpty()
        // The pick-up note is hidden when the order number is empty; otherwise it is filled from
        // the order number through pickUpNoteFormat.
        if (pickUpNote.isEmpty()) findViewById<TextView>(ViewIds.noteText).hide()
        else findViewById<TextView>(ViewIds.noteText).text = resources.getString(
          ResourceIdsPrimary.pickUpNoteFormat,
          foodOrder.foodDetails.orderNumber
        )
      }
      LocationType.DROP_OFF -> {
        findViewById<TextView>(ViewIds.dateText).text = resources.getString(
          ResourceIdsPrimary.dropOffDateFormat,
          foodOrder.completedAt?.formatRelativeDateTime(resources, dayInWords = false)
        )
        findViewById<TextView>(ViewIds.locationText).text = foodOrder.destination.address
        // The drop-off note shows the delivery note as given and is hidden only when that is null, so an
        // empty string still shows.
        foodOrder.foodDetails.deliveryInfo.deliveryNote?.let { noteText ->
          findViewById<TextView>(ViewIds.noteText).text = noteText
        } ?: findViewById<TextView>(ViewIds.noteText).hide()
      }
      else -> {}
    }
  }
}
