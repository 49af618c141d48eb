/*
 * Route card for package sends on top of RouteItemView, with a sender panel (customerPanel) and a
 * receiver panel. A request dispatch fills both addresses and the package text. An ongoing
 * Service.Send also fills both contacts and both instruction lines, then shows or hides the
 * receiver panel by state. Each panel runs its own shimmer from bindContent until its contact is
 * filled. Every view lookup goes through findCachedView, which keeps results per id.
 */
package com.gartara.presentation.ui.customview.service

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State

class SendOriginDestinationItem(
    context: Context,
    attrs: AttributeSet
) : RouteItemView(
    context = context,
    attrs = attrs,
    layoutRes = LayoutIds.sendOriginDestinationLayout,
    pickUpIcon = DrawableIds.sendPickUpIcon,
    dropOffIcon = DrawableIds.dropOffIcon,
    pickUpLabel = ResourceIdsPrimary.pickUpLabel,
    dropOffLabel = ResourceIdsPrimary.sendDropOffLabel,
) {

    private val viewCache = mutableMapOf<Int, View?>()

    override fun bindContent() {
        // Each panel holds its own shimmer under the same id, so each is found inside its panel
        // and started separately.
        findCachedView(ViewIds.customerPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.show()
        findCachedView(ViewIds.receiverPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.show()
    }

    override fun setupRequestOriginDestinationItem(dispatch: ServiceDispatch) {
        (dispatch as ServiceDispatch.Send).let {
            setPickUpAddress(it.origin.address)
            setDropOffAddress(it.destination.address)
            setupPackageDetails(it.sendDetails.packageDetails)
        }
    }

    fun setupOnGoingOriginDestinationItem(send: Service.Send) {
        // The first panel is hidden on every ongoing update, whatever the state.
        hideOptionalPanel()
        setPickUpAddress(send.origin.address)
        setDropOffAddress(send.destination.address)

        showCustomerPanel()
        setupSendDetails(send.sendDetails)
        // Both instruction setters read the same Instruction: pickUp goes to the sender line and
        // delivery to the receiver line.
        setupSenderInstructions(send.sendDetails.instruction)
        setupReceiverInstructions(send.sendDetails.instruction)

        // ACCEPTED hides the receiver panel; ARRIVED, PICKEDUP and DROPPEDOFF show it. Other
        // states keep the earlier visibility, while the customer panel was already shown above.
        when (send.state) {
            State.ACCEPTED -> {
                hideReceiverPanel()
            }
            State.ARRIVED, State.PICKEDUP, State.DROPPEDOFF -> {
                showReceiverPanel()
            }
            else -> {}
        }
    }

    private fun setupSendDetails(sendDetails: SendDetails) {
        // The sender goes to the customer panel and the recipient to the receiver panel, and each
        // call hides its own panel's shimmer.
        setupCustomerContactInfo(sendDetails.sender)
        setupReceiverContactInfo(sendDetails.recipient)
        setupPackageDetails(sendDetails.packageDetails)
    }

    private fun hideOptionalPanel() {
        findCachedView(ViewIds.firstPanel)?.hide()
    }

    private fun hideReceiverPanel() {
        findCachedView(ViewIds.receiverPanel)?.hide()
    }

    private fun showReceiverPanel() {
        findCachedView(ViewIds.receiverPanel)?.show()
    }

    private fun showCustomerPanel() {
        findCachedView(ViewIds.customerPanel)?.show()
    }

    private fun setupCustomerContactInfo(sender: Contact) {
        // Without a photo URL the avatar is left as is; the name and shimmer are updated either
        // way.
        sender.photoUrl?.let { photoUrl ->
            findCachedView(ViewIds.customerPanel)?.findViewById<ImageView>(ViewIds.avatarImage)
                ?.loadImage(
                    context,
                    photoUrl,
                    DrawableIds.avatarPlaceholder,
                    true
                )
        }

        findCachedView(ViewIds.customerPanel)?.findViewById<TextView>(ViewIds.nameText)?.text =
            sender.name
        findCachedView(ViewIds.customerPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.hide()
    }

    private fun setupPackageDetails(packageDetails: String) {
        (findCachedView(ViewIds.packageDetailsText) as TextView).text = packageDetails
    }

    private fun setupReceiverContactInfo(receiver: Contact) {
        receiver.photoUrl?.let { photoUrl ->
            findCachedView(ViewIds.receiverPanel)?.findViewById<ImageView>(ViewIds.avatarImage)
                ?.loadImage(
                    context,
                    photoUrl,
                    DrawableIds.avatarPlaceholder,
                    true
                )
        }

        findCachedView(ViewIds.receiverPanel)?.findViewById<TextView>(ViewIds.nameText)?.text =
            receiver.name
        findCachedView(ViewIds.receiverPanel)?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)?.hide()
    }

    private fun setupSenderInstructions(instruction: SendDetails.Instruction?) {
        // A null Instruction, a null pickUp or an empty string all hide the sender line; only
        // non-empty text is shown and set.
        instruction?.pickUp?.let { pickUpInstruction ->
            if (pickUpInstruction.isNotEmpty()) {
                (findCachedView(ViewIds.senderInstructionsText) as TextView).show()
                (findCachedView(ViewIds.senderInstructionsText) as TextView).text =
                    instruction.pickUp
            } else {
                (findCachedView(ViewIds.senderInstructionsText) as TextView).hide()
            }
        } ?: run {
            (findCachedView(ViewIds.senderInstructionsText) as TextView).hide()
        }
    }

    private fun setupReceiverInstructions(instruction: SendDetails.Instruction?) {
        // Same rule as the sender line, applied to the delivery text and the receiver instructions
        // view.
        instruction?.delivery?.let { deliveryInstruction ->
            if (deliveryInstruction.isNotEmpty()) {
                (findCachedView(ViewIds.instructionsText) as TextView).show()
                (findCachedView(ViewIds.instructionsText) as TextView).text =
                    instruction.delivery
            } else {
                (findCachedView(ViewIds.instructionsText) as TextView).hide()
            }
        } ?: run {
            (findCachedView(ViewIds.instructionsText) as TextView).hide()
        }
    }

    fun setOnCustomerClickAction(onClick: () -> Unit) {
        findCachedView(ViewIds.customerPanel)?.setOnDebouncedClick {
            onClick.invoke()
        }
    }

    fun setOnReceiverClickAction(onClick: () -> Unit) {
        findCachedView(ViewIds.receiverPanel)?.setOnDebouncedClick {
            onClick.invoke()
        }
    }

    /**
     * Shared lookup for all views of this card; getOrPut treats a stored null as absent, so a
     * missing view is searched for again on the next call.
     */
    override fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) {
            findViewById<View>(id)
        }

}
