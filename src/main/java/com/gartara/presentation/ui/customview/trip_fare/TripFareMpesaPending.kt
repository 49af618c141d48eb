/*
 * Shows the payment-pending panel for an unfinished order. setReceipt decides whether the panel is
 * visible from the receipt's payment state and writes the amount. showPendingState resets the
 * panel's widgets to their waiting state and wires the check button to the caller's callback.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.order.Order
import compat.ContextDrawables
import extensions.hide
import extensions.makeInvisible
import extensions.show
import extensions.toAmount
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class TripFareMpesaPending(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, LayoutIds.tripFareMpesaPending, this)
    }

    /**
     * Resets the panel to its waiting state. The amount text is only recoloured here; its content
     * comes from setReceipt.
     */
    fun showPendingState(provider: String?, check: () -> Unit) {
        findViewById<MaterialTextView>(ViewIds.mpesa_pending_title).text = context.getString(ResourceIdsPrimary.paymentPendingTitle)
        findViewById<MaterialTextView>(ViewIds.mpesa_pending_amount).setTextColor(ContextCompat.getColor(context, ColorIds.mpesaPendingAmountColor))

        // In the waiting state the elapsed-time text is hidden, the counter is shown, and the
        // progress bar is made invisible rather than hidden.
        findViewById<MaterialTextView>(ViewIds.mpesa_pending_time_passed).hide()
        findViewById<CircularRevealLinearLayout>(ViewIds.mpesa_pending_counter).show()
        findViewById<LinearProgressIndicator>(ViewIds.mpesa_pending_progress_bar).makeInvisible()

        findViewById<ShapeableImageView>(ViewIds.mpesa_pending_logo).setImageDrawable(
            ContextDrawables.getDrawable(
                context,
                DrawableIds.mpesaPendingLogo
            )
        )

        findViewById<MaterialButton>(ViewIds.mpesa_pending_check).apply {
            show()
            // Each call replaces the button's click listener, so only the latest check callback
            // runs.
            setOnClickListener {
                check()
            }
        }

        // Only these three providers change the description. For any other provider, including
        // null, the description keeps its existing text.
        val providerProcessedString = when (provider) {
            "safaricom" -> ResourceIdsPrimary.safaricomProcessing
            "mtn_direct" -> ResourceIdsPrimary.mtnProcessing
            "flexipay" -> ResourceIdsPrimary.flexipayProcessing
            else -> null
        }

        providerProcessedString?.let {
            findViewById<MaterialTextView>(ViewIds.payment_mode_description).text = context.getString(it)
        }
    }

    fun setReceipt(ride: Order.Receipt.GeneralRide) {
        // The panel is shown for any state other than COMPLETED, including a null state, and is
        // hidden once the payment has completed.
        if (ride.paymentProcessState != Order.Receipt.PaymentProcessState.COMPLETED) show() else hide()
        // Example: currency "UGX" with orderTotal 5000 gives the currency, a space and the
        // formatted 5000.
        val mpesaAmount = "${ride.currency} ${ride.orderTotal.toAmount()}"
        findViewById<MaterialTextView>(ViewIds.mpesa_pending_amount).text = mpesaAmount
    }
}
