/*
 * Route card for rides on top of RouteItemView, adding a customer panel, two state-driven panels
 * and a counter card. setupOngoingRide stores the ride's stop count and a total, fills the
 * addresses and sets panel visibility by state. Clicking the counter card runs the caller's action
 * and then redraws the counter one step higher. The card is enabled with the active tint only
 * while the current count is below the total. Views are looked up through findCachedView, which
 * keeps results per id.
 */
package com.gartara.presentation.ui.customview.service

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.disable
import app.navigation.enable
import app.navigation.hide
import app.navigation.loadImage
import app.navigation.setOnDebouncedClick
import app.navigation.show
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ridestatus.RouteItemView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.Customer

class RideOriginDestinationItem(
    context: Context,
    attrs: AttributeSet
) : RouteItemView(
    context = context,
    attrs = attrs,
    layoutRes = LayoutIds.rideOriginDestinationLayout,
    pickUpIcon = DrawableIds.ridePickUpIcon,
    dropOffIcon = DrawableIds.dropOffIcon,
    pickUpLabel = ResourceIdsPrimary.pickUpLabel,
    dropOffLabel = ResourceIdsPrimary.rideDropOffLabel,
) {

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Stored by refreshCounts so the counter click can redraw with currentCount + 1 against the
     * same total.
     */
    private var totalCount = 0
    private var currentCount = 0

    override fun bindContent() {
        // This shimmer is found directly by id rather than inside a panel;
        // setupCustomerContactInfo hides it.
        findCachedView(ViewIds.shimmerLayout)?.let { it as ShimmerFrameLayout }?.show()
    }

    /**
     * Any dispatch subtype is accepted here, and only the two addresses are set.
     */
    override fun setupRequestOriginDestinationItem(dispatch: ServiceDispatch) {
        setPickUpAddress(dispatch.origin.address)
        setDropOffAddress(dispatch.destination.address)
    }

    fun setupOngoingRide(ride: Service.Ride, totalCount: Int) {
        // The current count starts from the number of stop locations.
        refreshCounts(ride.stopLocations.size, totalCount)
        setPickUpAddress(ride.origin.address)
        setDropOffAddress(ride.destination.address)

        showCustomerPanel()

        // ACCEPTED and ARRIVED hide both panels, PICKEDUP and DROPPEDOFF show only the second, and
        // other states keep the earlier visibility. The customer panel is shown before this in
        // every case.
        when (ride.state) {
            State.ACCEPTED, State.ARRIVED -> {
                hideFirstPanel()
                hideSecondPanel()
            }
            State.PICKEDUP, State.DROPPEDOFF -> {
                hideFirstPanel()
                showSecondPanel()
            }
            else -> {}
        }
    }

    private fun showCustomerPanel() {
        findCachedView(ViewIds.customerPanel)?.show()
    }

    private fun hideFirstPanel() {
        findCachedView(ViewIds.firstPanel)?.hide()
    }

    private fun hideSecondPanel() {
        findCachedView(ViewIds.secondPanel)?.hide()
    }

    private fun showSecondPanel() {
        findCachedView(ViewIds.secondPanel)?.show()
    }

    private fun refreshCounts(tripCount: Int, totalCount: Int) {
        this.totalCount = totalCount
        this.currentCount = tripCount

        findCachedView(ViewIds.counterText)?.let { it as TextView }?.text = context.getString(
            ResourceIdsPrimary.counterFormat, tripCount, totalCount
        )

        // Example: 1 of 3 formats the text with 1 and 3 and, since 3 > 1, enables the card with
        // the active tint; 3 of 3 disables it and applies the inactive tint.
        if (totalCount > tripCount) {
            findCachedView(ViewIds.counterCard)?.let { it as MaterialCardView }?.enable()
            findCachedView(ViewIds.counterCard)?.let { it as MaterialCardView }
                ?.findViewById<ShapeableImageView>(ViewIds.counterIcon)?.setColorFilter(
                    ContextCompat.getColor(
                    context,
                    ColorIds.activeCounterColor
                ), PorterDuff.Mode.SRC_IN)
        } else {
            findCachedView(ViewIds.counterCard)?.let { it as MaterialCardView }?.disable()
            findCachedView(ViewIds.counterCard)?.let { it as MaterialCardView }
                ?.findViewById<ShapeableImageView>(ViewIds.counterIcon)?.setColorFilter(
                    ContextCompat.getColor(
                    context,
                    ColorIds.inactiveCounterColor
                ), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setOnClickActions(onCustomerClick: () -> Unit, onCounterClick: () -> Unit) {
        findCachedView(ViewIds.customerPanel)?.setOnDebouncedClick {
            onCustomerClick.invoke()
        }

        // The action runs before the redraw. The count is not capped here, so once it reaches the
        // total the card switches to disabled with the inactive tint.
        findCachedView(ViewIds.counterCard)?.let { it as MaterialCardView }?.setOnDebouncedClick {
            onCounterClick.invoke()
            refreshCounts(currentCount + 1, totalCount)
        }
    }

    fun setupCustomerContactInfo(customer: Customer) {
        // Without a photo URL the avatar is left unchanged; the name, shimmer and panel are
        // updated either way.
        customer.photoUrl?.let { photoUrl ->
            findCachedView(ViewIds.customerPanel)?.findViewById<ImageView>(ViewIds.avatarImage)
                ?.loadImage(
                    context,
                    photoUrl,
                    DrawableIds.avatarPlaceholder,
                    true
                )
        }

        findCachedView(ViewIds.customerPanel)?.findViewById<TextView>(ViewIds.nameText)?.text =
            customer.firstName
        (findCachedView(ViewIds.shimmerLayout) as ShimmerFrameLayout).hide()
        showCustomerPanel()
    }

    override fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) {
            findViewById<View>(id)
        }

}
