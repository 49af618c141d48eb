/*
 * Route card for food orders on top of RouteItemView, using the food layout, icons and labels. A
 * request dispatch fills both addresses and the cash to pay. An ongoing Service.Food does the same
 * and then sets the receiver panel, cash line and delivery note by state. The receiver panel shows
 * a shimmer from bindContent until setupReceiverContactInfo fills the avatar and name and hides
 * it. Every view lookup goes through findCachedView, which keeps results per id.
 */
package com.gartara.presentation.ui.customview.service

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.loadImage
import app.navigation.setOnDebouncedClick
import app.navigation.show
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ridestatus.RouteItemView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.FoodDetails
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.Customer

class FoodOriginDestinationItem(
    context: Context,
    attrs: AttributeSet
) : RouteItemView(
    context = context,
    attrs = attrs,
    layoutRes = LayoutIds.foodOriginDestinationLayout,
    pickUpIcon = DrawableIds.foodPickUpIcon,
    dropOffIcon = DrawableIds.dropOffIcon,
    pickUpLabel = ResourceIdsPrimary.foodPickUpLabel,
    dropOffLabel = ResourceIdsPrimary.foodDropOffLabel
) {

    /**
     * Filled by findCachedView; getOrPut treats a stored null as absent, so a view that was not
     * found is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun bindContent() {
        findCachedView(ViewIds.receiverPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.show()
    }

    override fun setupRequestOriginDestinationItem(dispatch: ServiceDispatch) {
        (dispatch as ServiceDispatch.Food).let {
            setPickUpAddress(it.origin.address)
            setDropOffAddress(it.destination.address)
            setCashToPay(it.foodDetails)
        }
    }

    fun setupOnGoingOriginDestinationItem(food: Service.Food) {
        setPickUpAddress(food.origin.address)
        setDropOffAddress(food.destination.address)
        setCashToPay(food.foodDetails)

        // ACCEPTED hides the receiver panel and ARRIVED shows it. PICKEDUP or DROPPEDOFF also hide
        // the cash line and apply the delivery note, and other states keep the earlier visibility.
        when (food.state) {
            State.ACCEPTED -> {
                hideReceiverPanel()
            }
            State.ARRIVED -> {
                showReceiverPanel()
            }
            State.PICKEDUP, State.DROPPEDOFF -> {
                // setCashToPay above has just shown the line, so this order leaves it hidden.
                hideCashToPay()
                showReceiverPanel()
                setupDeliveryInstructionsInfo(food.foodDetails.deliveryInfo)
            }
            else -> {}
        }
    }

    private fun hideCashToPay() {
        findCachedView(ViewIds.cashToPayText)?.let { it as TextView }?.hide()
    }

    private fun showReceiverPanel() {
        findCachedView(ViewIds.receiverPanel)?.show()
    }

    private fun hideReceiverPanel() {
        findCachedView(ViewIds.receiverPanel)?.hide()
    }

    private fun setCashToPay(foodDetails: FoodDetails) {
        // The line is shown before its text is set, which undoes an earlier hideCashToPay; the
        // format string gets the currency first, then the formatted amount.
        foodDetails.cashToPay.let { amount ->
            findCachedView(ViewIds.cashToPayText)?.let { it as TextView }?.show()
            findCachedView(ViewIds.cashToPayText)?.let { it as TextView }?.text = context.getString(
                ResourceIdsPrimary.cashToPayFormat,
                foodDetails.currency, amount.formatAmount()
            )
        }
    }

    fun setupReceiverContactInfo(customer: Customer) {
        // Without a photo URL the avatar keeps whatever it showed before, while the name and
        // shimmer are still updated.
        customer.photoUrl?.let { photoUrl ->
            findCachedView(ViewIds.receiverPanel)?.findViewById<ImageView>(ViewIds.avatarImage)
                ?.loadImage(
                    context = context,
                    photoUrl = photoUrl,
                    placeholderDrawable = DrawableIds.avatarPlaceholder,
                    true
                )
        }

        findCachedView(ViewIds.receiverPanel)?.findViewById<TextView>(ViewIds.nameText)?.text =
            customer.firstName
        findCachedView(ViewIds.receiverPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.hide()
    }

    private fun setupDeliveryInstructionsInfo(deliveryInfo: FoodDetails.DeliveryInfo) {
        // A null note hides the instructions; any non-null note, even an empty one, is set and
        // shown.
        deliveryInfo.deliveryNote?.let { instruction ->
            (findCachedView(ViewIds.instructionsText) as TextView).text = instruction
            findCachedView(ViewIds.instructionsText)?.show()
        } ?: run {
            findCachedView(ViewIds.instructionsText)?.hide()
        }
    }

    fun setOnReceiverClickAction(onClickAction: () -> Unit) {
        findCachedView(ViewIds.receiverPanel)?.setOnDebouncedClick {
            onClickAction.invoke()
        }
    }

    override fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) {
            findViewById<View>(id)
        }
}
