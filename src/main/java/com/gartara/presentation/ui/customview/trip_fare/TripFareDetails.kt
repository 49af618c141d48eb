/*
 * Renders a fare breakdown for a finished order into an inflated layout, for either a ride-style
 * receipt or a food receipt. Each bind method looks up named adjustments on the receipt, using
 * string resources as the lookup keys. It writes a total-due line, rebuilds the amount table from
 * scratch with one row per adjustment found, and then fills the bold footer amount. Both bind
 * paths write into the same table and footer views, so the last call wins.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.gartara.domain.entity.order.Order
import com.gartara.presentation.ui.customview.BodaOrderCollapsibleView
import extensions.toAmount
import kotlin.math.abs
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.views.CardLayoutView

/**
 * The layout is inflated into this FrameLayout in init, so every findViewById call below depends
 * on that layout having the referenced ids.
 */
class TripFareDetails(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, LayoutIds.tripFareDetails, this)
    }

    /**
     * Appends one BodaOrderCollapsibleView to the table. Rows appear in the order they are added,
     * which is why each bind method adds them in a fixed sequence. Every caller in this class
     * passes isBold = false, so setAmountBold is never reached through here.
     */
    private fun addRow(
        amountListLayout: CircularRevealLinearLayout,
        name: String,
        value: String,
        isBold: Boolean,
        showSeparator: Boolean
    ) {
        val view = BodaOrderCollapsibleView(amountListLayout.context)
        view.setAmountType(name)
        view.setAmount(value)
        view.setSeparator(showSeparator)
        if (isBold) view.setAmountBold()
        amountListLayout.addView(view)
    }

    /**
     * Builds the card payment text from the first payment method whose resolved type is CARD. If
     * no card method or brand is found, an empty string is passed as the brand argument.
     */
    private fun getCardText(ride: Order.Receipt.GeneralRide): String {
        val cardPaymentMethod = ride.paymentMethods.firstOrNull { it.resolveType() == Order.Receipt.PaymentMethods.Type.CARD }
        return context.getString(ResourceIdsPrimary.cardPaymentMethod, cardPaymentMethod?.cardDetails?.brand ?: "")
    }

    /**
     * Expects a GeneralRide receipt. provider selects the payment text shown in the payment row
     * and may be null, in which case the default text is used.
     */
    fun bindRide(ride: Order.Receipt.GeneralRide, provider: String?) {
        // Each adjustment is null when the receipt has no entry for that key, and a null
        // adjustment skips its row. actualTotal is a var because a positive discount is folded
        // into it below.
        var actualTotal = ride.findAdjustment(context.getString(ResourceIdsPrimary.actualTotalKey))
        val actualFare = ride.findAdjustment(context.getString(ResourceIdsPrimary.actualFareKey))
        val waitingTime = ride.findAdjustment(context.getString(ResourceIdsPrimary.waitingTimeKey))
        val grandTotal = ride.findAdjustment(context.getString(ResourceIdsPrimary.grandTotalKey))
        val discount = ride.findAdjustment(context.getString(ResourceIdsPrimary.discountKey))
        val payment = ride.findAdjustment(context.getString(ResourceIdsPrimary.paymentKey))

        // A negative discount is shown on its own row; a positive one is added to the actual total
        var diff = 0.0
        // Worked example: with a discount of -300, diff becomes -300 and actualTotal is unchanged.
        // With a discount of 200, an actualTotal of 1000 becomes 1200 and diff stays 0. If
        // actualTotal is null, it stays null.
        discount?.apply {
            if(this < 0) {
                diff = this
            } else {
                actualTotal = actualTotal?.plus(this)
            }
        }

        // abs makes the discount's sign irrelevant here: totalCharge 5000 with a discount of -500
        // or 500 gives 4500. A missing discount counts as 0.
        val totalDue = ride.totalCharge - abs(discount ?: 0.0)
        // A null provider falls through to the else branch. Only "dpo" looks at the receipt's
        // payment methods, through getCardText.
        val paidVia = when(provider) {
            "safaricom" -> context.getString(ResourceIdsPrimary.paidViaSafaricom)
            "mtn_direct" -> context.getString(ResourceIdsPrimary.paidViaMtn)
            "dpo" -> getCardText(ride)
            "flexipay" -> context.getString(ResourceIdsPrimary.paidViaFlexipay)
            else -> context.getString(ResourceIdsPrimary.paidViaDefault)
        }

        // The format takes the currency first and the formatted amount second.
        val totalDueString = context.getString(ResourceIdsPrimary.totalDueFormat, ride.currency, totalDue.toAmount())
        findViewById<TextView>(ViewIds.trip_details_total_due).text = totalDueString

        val amountTableView = findViewById<CircularRevealLinearLayout>(ViewIds.amountTableView)
        // The table is cleared first so that binding again replaces the rows instead of appending
        // duplicates.
        amountTableView.removeAllViews()

        actualTotal?.apply {
            addRow(
                amountTableView,
                context.getString(ResourceIdsPrimary.actualTotalLabel),
                this.toAmount(),
                isBold = false,
                showSeparator = false
            )
        }

        actualFare?.apply {
            addRow(
                amountTableView,
                context.getString(ResourceIdsPrimary.actualFareLabel),
                this.toAmount(),
                isBold = false,
                showSeparator = false
            )
        }

        waitingTime?.apply {
            addRow(
                amountTableView,
                context.getString(ResourceIdsPrimary.waitingTimeLabel),
                this.toAmount(),
                isBold = false,
                showSeparator = false
            )
        }

        // The payment row label embeds the paidVia text computed above, so that text has to be
        // resolved before this row is built.
        payment?.apply {
            addRow(
                amountTableView,
                context.getString(ResourceIdsPrimary.paymentLabel, paidVia),
                this.toAmount(),
                isBold = false,
                showSeparator = false
            )
        }

        // The grand total row is labelled with the same resource that serves as its lookup key.
        grandTotal?.apply {
            addRow(
                amountTableView,
                context.getString(ResourceIdsPrimary.grandTotalKey),
                this.toAmount(),
                isBold = false,
                showSeparator = false
            )
        }

        // Always added, even when no discount is present or the discount is positive; the row then
        // shows 0. The separator is drawn only when orderTotal is above zero.
        addRow(
            amountTableView,
            context.getString(ResourceIdsPrimary.discountLabel),
            diff.toAmount(),
            isBold = false,
            showSeparator = ride.orderTotal > 0.0
        )

        // Adds a styled CardLayoutView after the discount row, closing the ride table. The food
        // path adds no such divider.
        context?.let {
            val divider = CardLayoutView(it)
            divider.applyStyle()
            amountTableView.addView(divider)
        }

        // The footer view is part of the inflated layout, not of the rebuilt table. It is
        // relabelled with the fare-total label and currency joined by a single space.
        val amountView = findViewById<BodaOrderCollapsibleView>(ViewIds.amount_view)
        amountView.setAmountType(
            listOf(
                context.getString(ResourceIdsPrimary.fareTotalLabel),
                context.getString(ResourceIdsPrimary.currencyLabel, ride.currency)
            ).joinToString(" ")
        )
        // The footer shows orderTotal, while the header line shows totalCharge minus the discount, so
        // the two can differ.
        amountView.setAmount(ride.orderTotal.toAmount())
        amountView.setAmountBold()
        amountView.setAmountTextSize()
    }

    /**
     * Does nothing when food.receipt is null, so the total line, table and footer keep whatever an
     * earlier bind wrote.
     */
    fun setFoodFareDetails(food: Order.Food) {
        food.receipt?.let { receipt ->

            val discount = receipt.findAdjustment(context.getString(ResourceIdsPrimary.discountKey))

            // Missing adjustments skip their rows. Unlike the ride path, the total-due line here
            // starts from receipt.orderTotal rather than totalCharge.
            val actualTotal = receipt.findAdjustment(context.getString(ResourceIdsPrimary.foodTotalKey))
            val actualPackagingFee = receipt.findAdjustment(context.getString(ResourceIdsPrimary.packagingFeeKey))
            val actualSubtotal = receipt.findAdjustment(context.getString(ResourceIdsPrimary.subtotalKey))
            val actualTip = receipt.findAdjustment(context.getString(ResourceIdsPrimary.tipKey))
            val actualDeliveryFee = receipt.findAdjustment(context.getString(ResourceIdsPrimary.deliveryFeeKey))

            // receipt.orderTotal 3000 with a discount of 200 or -200 gives 2800. A missing discount
            // counts as 0.
            val totalDueValue = receipt.orderTotal - abs(discount ?: 0.0)

            val totalDueString = context.getString(ResourceIdsPrimary.totalDueFormat, receipt.currency, totalDueValue.toAmount())
            findViewById<TextView>(ViewIds.trip_details_total_due).text = totalDueString

            // Cleared for the same reason as in bindRide, so that a repeat bind does not duplicate
            // rows.
            val amountTableView = findViewById<CircularRevealLinearLayout>(ViewIds.amountTableView)
            amountTableView.removeAllViews()

            // Rows appear in this order: delivery fee, food total, packaging fee, subtotal, tip,
            // discount. Each label uses the same resource string as its lookup key.
            actualDeliveryFee?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.deliveryFeeKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            actualTotal?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.foodTotalKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            actualPackagingFee?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.packagingFeeKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            actualSubtotal?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.subtotalKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            actualTip?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.tipKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            // Unlike bindRide, the discount is shown with its own sign whatever that sign is, and
            // the row is omitted when there is no discount.
            discount?.apply {
                addRow(
                    amountTableView,
                    context.getString(ResourceIdsPrimary.discountKey),
                    this.toAmount(),
                    isBold = false,
                    showSeparator = false
                )
            }

            val amountView = findViewById<BodaOrderCollapsibleView>(ViewIds.amount_view)
            amountView.setAmountType(
                listOf(
                    context.getString(ResourceIdsPrimary.fareTotalLabel),
                    context.getString(ResourceIdsPrimary.currencyLabel, receipt.currency)
                ).joinToString(" ")
            )
            // The footer shows receipt.orderTotal before any discount is taken off.
            amountView.setAmount(receipt.orderTotal.toAmount())
            amountView.setAmountBold()
            amountView.setAmountTextSize()
        }
    }
}
