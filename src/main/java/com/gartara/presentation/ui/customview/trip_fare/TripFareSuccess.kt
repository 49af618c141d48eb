/*
 * Shows the completed-order summary. bindHistory shows the view only when the receipt's payment
 * state is COMPLETED. It then fills the completion date and bonus points, and hands off by service
 * type to the shared TripFareDetails view. Ride and send orders use bindRide, and food orders use
 * setFoodFareDetails. setConfiguration only controls whether the bonus label is visible,
 * independently of the text that showOrder writes into it.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import fare.ui.OrderFareConfigurationUI
import extensions.delayedClickListener
import extensions.formatRelativeDateTime
import extensions.hide
import extensions.makeInvisible
import extensions.show
import extensions.toAmount
import app.res.LayoutIds
import app.res.PluralIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class TripFareSuccess(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, LayoutIds.tripFareSuccess, this)
    }

    /**
     * Makes this view visible before filling it. When completedAt is null, the date text is set to
     * null.
     */
    private fun showOrder(history: Order.OrderHistory, types: KnownServiceTypes, provider: String?) {
        show()

        findViewById<TextView>(ViewIds.order_status_date).text = history.completedAt?.formatRelativeDateTime(resources, false)

        // When there is no receipt, the bonus label keeps its previous text.
        history.receipt?.let {
            // A zero net total always shows zero points. Otherwise the points are both the plural
            // selector and the displayed count.
            if (it.orderTotal == 0.0) {
                findViewById<TextView>(ViewIds.bonus_label).text = resources.getQuantityString(PluralIds.bonusPoints, 0, 0)
            } else {
                findViewById<TextView>(ViewIds.bonus_label).text = resources.getQuantityString(PluralIds.bonusPoints, history.points, history.points)
            }
        }

        // history must really be the subtype that matches types, because each cast throws
        // otherwise. For any other service type, only the date and points are filled.
        when (types) {
            KnownServiceTypes.RIDE -> setupRideOrder(history as Order.Ride, provider)
            KnownServiceTypes.SEND -> setupSendOrder(history as Order.Send)
            KnownServiceTypes.FOOD -> setupFoodOrder(history as Order.Food)
            else -> {}
        }
    }

    private fun setupRideOrder(ride: Order.Ride, provider: String?) {
        // The title uses the actual-fare adjustment, or 0.0 when there is no receipt or no such
        // adjustment. The currency argument is null when the receipt is missing.
        val fare = ride.receipt?.findAdjustment(context.getString(ResourceIdsPrimary.actualFareKey)) ?: 0.0
        findViewById<MaterialTextView>(ViewIds.trip_table_title).text = context.getString(
            ResourceIdsPrimary.tripTableTitle,
            ride.receipt?.currency,
            fare.toAmount()
        )

        ride.receipt?.let {
            findViewById<TripFareDetails>(ViewIds.trip_fare_review_details).bindRide(it, provider)
        }
    }

    private fun setupFoodOrder(food: Order.Food) {
        // Food orders set no table title. The title text comes from the layout or from an earlier
        // bind.
        findViewById<TripFareDetails>(ViewIds.trip_fare_review_details).setFoodFareDetails(food)
    }

    /**
     * Send orders reuse the ride breakdown but always pass a null provider, so the payment row
     * shows the default paid-via text.
     */
    private fun setupSendOrder(send: Order.Send) {
        val fare = send.receipt?.findAdjustment(context.getString(ResourceIdsPrimary.actualFareKey)) ?: 0.0
        findViewById<MaterialTextView>(ViewIds.trip_table_title).text = context.getString(
            ResourceIdsPrimary.tripTableTitle,
            send.receipt?.currency,
            fare.toAmount()
        )

        send.receipt?.let {
            findViewById<TripFareDetails>(ViewIds.trip_fare_review_details).bindRide(it, null)
        }
    }

    /**
     * Hides the view when the receipt or its state is null, or when the state is anything other
     * than COMPLETED.
     */
    fun bindHistory(history: Order.OrderHistory, types: KnownServiceTypes, provider: String?) {
        val state = history.receipt?.paymentProcessState
        if (state == Order.Receipt.PaymentProcessState.COMPLETED) {
            showOrder(history, types, provider)
        } else hide()
    }

    fun setConfiguration(configuration: OrderFareConfigurationUI) {
        val bonusLabel = findViewById<TextView>(ViewIds.bonus_label)
        // Only visibility is set here. The label's text is written by showOrder whatever this
        // setting is.
        if (configuration.isPointsSystemEnabled) bonusLabel.show() else bonusLabel.makeInvisible()
    }

    /**
     * The done button's click is wired through the delayedClickListener extension, which then runs
     * onClick.
     */
    fun setDoneClickListener(onClick: () -> Unit) {
        findViewById<MaterialButton>(ViewIds.done_button).delayedClickListener {
            onClick()
        }
    }
}
