/*
 * Shows one info card for an order history entry, either its details or its receipt, by adding
 * views one after another into the add_cards_to_here container. newInstance stores the order and
 * the card type in the arguments bundle, and onViewCreated reads them back and calls
 * addDetailRows. That method takes rows from the injected OrderDetailsBuilder or ReceiptRowBuilder
 * and maps each RowType to a view. For receipts a currency view comes first. After the rows, Ride
 * orders get earnings, a card layout, a discount row and payment methods, and Send orders get
 * payment methods only.
 */
package app.order2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.navigation.ViewUtils
import app.navigation.setMargins2
import app.order2.OrderInfoCardFragment.InfoCardType
import app.res.LayoutIds
import app.res.Strings
import app.res.ViewIds
import app.views.CardLayoutView
import app.views.CurrencyView
import app.views.EarningsView
import app.views.FoodOrderView
import app.views.LocationType
import app.views.SendDetailsView
import app.views.SendOrderItemView
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.wallet.dpoCard.DpoCard
import com.gartara.presentation.ui.customview.orders.BodaKeyValueHorizontalItem
import ui.base.BaseFragment
import java.io.IOException
import javax.inject.Inject
import kotlin.math.absoluteValue

class OrderInfoCardFragment : BaseFragment() {

    /**
     * Decides which view a row becomes. SEND_DETAILS and FOOD_DETAILS rows need a LocationType
     * name as the label, and SEND_DROP_OFF rows need a drop-off index.
     */
    enum class RowType { AMOUNT, TEXT, SEND_DETAILS, FOOD_DETAILS, SEND_DROP_OFF }
    /**
     * Made Parcelable so it can travel in the arguments bundle. It is written as its name and read
     * back with valueOf, so the stored name must match a constant when read.
     */
    enum class InfoCardType : Parcelable {
        DETAILS,
        RECEIPT;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        /**
         * Reading a parcel that holds no string throws, through the non-null assertions.
         */
        class Creator : Parcelable.Creator<InfoCardType?> {
            override fun createFromParcel(parcel: android.os.Parcel?): InfoCardType? {
                return InfoCardType.valueOf(parcel!!.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoCardType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    private val screenId = LayoutIds.fragment_order_info_card
    override val layoutId get() = screenId
    override val screenNameForAnalytics get() = ""

    @Inject
    lateinit var receiptBuilder: ReceiptRowBuilder

    @Inject
    lateinit var detailsBuilder: OrderDetailsBuilder

    companion object {
        // Argument keys are prefixed with the name of the primitive int class
        fun newInstance(order: Order.OrderHistory, type: InfoCardType): OrderInfoCardFragment {
            // The type and the order share one Bundle, under keys that onViewCreated must read
            // with the same strings.
            val orderDetailsFragment = OrderInfoCardFragment()

            if (orderDetailsFragment.arguments == null) orderDetailsFragment.arguments = Bundle()
            orderDetailsFragment.arguments?.putParcelable(Int::class.java.name + "ORDERS_TYPE", type)

            if (orderDetailsFragment.arguments == null) orderDetailsFragment.arguments = Bundle()
            orderDetailsFragment.arguments?.putParcelable(Int::class.java.name + "ORDER", order)
            return orderDetailsFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments throw IOException. A missing entry under either key makes the cast to
        // a non-null type throw instead.
        if (arguments == null) throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")
        val ordersType = arguments?.getParcelable<Parcelable>(Int::class.java.name + "ORDERS_TYPE") as InfoCardType
        if (arguments == null) throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")
        val order = arguments?.getParcelable<Parcelable>(Int::class.java.name + "ORDER") as Order.OrderHistory

        addDetailRows(order, ordersType)
    }

    private fun addDetailRows(order: Order.OrderHistory, ordersType: InfoCardType) {

        // The builder is chosen by card type; both builders return label, value and RowType
        // triples.
        val detailsRows = when (ordersType) {
            InfoCardType.DETAILS -> detailsBuilder.buildDetails(order)
            InfoCardType.RECEIPT -> receiptBuilder.buildRows(order)
        }

        // The currency view is added before any row, so it sits at the top of the receipt. Without
        // a receipt it is still added, with no currency set.
        if(ordersType == InfoCardType.RECEIPT) {
            context?.run {
                val currencyView = CurrencyView(this)
                order.receipt?.let { receipt ->
                    currencyView.setCurrency(receipt.currency)
                }
                getView()!!.findViewById<LinearLayout>(ViewIds.add_cards_to_here).addView(currencyView)
            }
        }

        // Rows are added in list order, and the index drives only the top margin. While context is
        // null, the rows are skipped.
        detailsRows.forEachIndexed { index, row ->
            context?.run {
                val rowView = when (row.third) {
                    RowType.AMOUNT -> {
                        BodaKeyValueHorizontalItem(this).apply {
                            setKey(row.first)
                            // AMOUNT rows must carry a Double value, or the cast throws.
                            setValue(ViewUtils.formatAmount(row.second as Double))
                            this.hideSecondaryView()
                            setValueBold(true)
                        }
                    }
                    RowType.TEXT -> {
                        BodaKeyValueHorizontalItem(this).apply {
                            setKey(row.first)
                            setValue(row.second.toString())
                            this.hideSecondaryView()
                            // Text values are bold on receipts and regular on the details card.
                            setValueBold(ordersType != InfoCardType.DETAILS)
                        }
                    }
                    RowType.SEND_DETAILS -> {
                        SendDetailsView(this).apply {
                            // The label is uppercased before LocationType.valueOf, so it must
                            // match a LocationType name such as PICK_UP or DROP_OFF.
                            bindSendDetails(row.second as Order.Send, LocationType.valueOf(row.first.uppercase()))
                        }
                    }
                    RowType.SEND_DROP_OFF -> {
                        SendOrderItemView(this).apply {
                            val send = (row.second as Order.Send)
                            // row.first carries the item index as text, and a non-numeric label
                            // falls back to 0. The shown number is one-based, so "0" displays as
                            // 1. Both orderItems and stops need an entry at this index.
                            val index = row.first.toIntOrNull() ?: 0
                            bind(index + 1, send.orderItems[index], send.stops[index].address)
                        }
                    }
                    RowType.FOOD_DETAILS -> {
                        FoodOrderView(this).apply {
                            bindFoodOrder(row.second as Order.Food, LocationType.valueOf(row.first.uppercase()))
                        }
                    }
                }
                // Every row after the first gets a top margin of 8 to space it from the row above.
                if (index > 0) rowView.setMargins2(0, 8, 0, 0)
                getView()!!.findViewById<LinearLayout>(ViewIds.add_cards_to_here).addView(rowView)
            }
        }

        // Food orders add nothing after the rows.
        if(ordersType == InfoCardType.RECEIPT) {
            when (order) {
                is Order.Ride -> {
                    addRideReceipt(order)
                }
                is Order.Send -> {
                    addPaymentMethods(order)
                }
                else -> {}
            }
        }
    }

    private fun addRideReceipt(ride: Order.Ride) {
        context?.run {

            ride.receipt?.let { receipt ->
                val discount = receipt.findAdjustment(getString(Strings.receipt_discount))
                // Earnings subtract the discount's absolute value whatever its sign. An orderTotal
                // of 10000 with a discount of -1500 or 1500 gives 8500, and no discount leaves
                // orderTotal.
                val earnings = receipt.orderTotal - (discount ?: 0.0).absoluteValue

                getView()!!.findViewById<ViewGroup>(ViewIds.add_cards_to_here).addView(
                        EarningsView(this).apply {
                            setEarning(getString(Strings.receipt_earnings, receipt.currency, ViewUtils.formatAmount(earnings)))
                            setIconVisible(true)
                        }
                )
            }

            // The card layout is added even without a receipt, and it follows the earnings view
            // when that view exists.
            getView()!!.findViewById<ViewGroup>(ViewIds.add_cards_to_here).addView(
                    CardLayoutView(this).apply {
                        setMargins2(0, 8, 0, 0)
                    }
            )

            addReceiptAmount(ride)

            addPaymentMethods(ride)
        }
    }

    /**
     * Adds a row only when the receipt has a discount adjustment. The row shows that adjustment
     * amount under the ride-only-cost key.
     */
    private fun addReceiptAmount(ride: Order.Ride) {
        ride.receipt?.let { receipt ->
            receipt.findAdjustment(getString(Strings.receipt_discount))?.let { discount ->
                val rideCostRow = BodaKeyValueHorizontalItem(requireContext())
                rideCostRow.setKey(getString(Strings.receipt_ride_only_cost))
                rideCostRow.setValue(ViewUtils.formatAmount(discount.toDouble()))

                getView()!!.findViewById<LinearLayout>(ViewIds.add_cards_to_here).addView(rideCostRow)
            }
        }
    }

    /**
     * Collects the payment methods into one label and adds a single payment row. Orders other than
     * Ride and Send, and receipts without payment methods, add none.
     */
    private fun addPaymentMethods(order: Order.OrderHistory) {
        var paymentLabel = ""
        // paymentLabel grows across iterations, so two methods give "first/ second", each part
        // formatted from its type label and amount.
        val addPaymentMethodRow: (List<Order.Receipt.PaymentMethods>) -> Unit = { paymentMethods ->
            paymentMethods.forEachIndexed { index, pm ->
                paymentLabel =
                    if (index == 0) {
                        getString(Strings.label_payment_method, getPaymentMethodLabel(pm, order is Order.Send), ViewUtils.formatAmount(pm.amount))
                    } else {
                        paymentLabel + "/ " + getString(Strings.label_payment_method, getPaymentMethodLabel(pm, order is Order.Send), ViewUtils.formatAmount(pm.amount))
                    }
            }

            if (paymentLabel.isNotBlank()) {
                // A blank label, such as one from an empty list, adds no row.
                val payementMethodRow = BodaKeyValueHorizontalItem(requireContext())
                payementMethodRow.setKey(payementMethodRow.context.getString(Strings.receipt_payment))
                payementMethodRow.setValue(paymentLabel)
                payementMethodRow.setValueBold(true)

                getView()!!.findViewById<LinearLayout>(ViewIds.add_cards_to_here).addView(payementMethodRow)
            }
        }

        when (order) {
            is Order.Ride -> {
                order.receipt?.paymentMethods?.let(addPaymentMethodRow)
            }
            is Order.Send -> {
                order.receipt?.paymentMethods?.let(addPaymentMethodRow)
            }
            else -> {}
        }
    }

    /**
     * Returns null when the method type cannot be resolved, and that null is then passed as a
     * format argument.
     */
    private fun getPaymentMethodLabel(pm: Order.Receipt.PaymentMethods, fromSend: Boolean): Any? {
        return pm.resolveType()?.let { type ->
            getPaymentTypeLabel(type, pm.cardDetails, fromSend)
        }
    }

    /**
     * Cash uses a different string for Send orders than for rides. PROMO returns the enum constant
     * itself rather than a string, so the format call renders it with toString.
     */
    private fun getPaymentTypeLabel(type: Order.Receipt.PaymentMethods.Type, card: DpoCard?, fromSend: Boolean): Any? {
        return when (type) {
            Order.Receipt.PaymentMethods.Type.CARD -> getString(Strings.label_card_payment_method, card?.brand ?: "")
            Order.Receipt.PaymentMethods.Type.CASH -> if(fromSend) getString(Strings.label_cash_payment_method) else getString(Strings.label_passenger_to_boda)
            Order.Receipt.PaymentMethods.Type.BUSINESS -> getString(Strings.label_business_payment_method)
            Order.Receipt.PaymentMethods.Type.CREDIT -> getString(Strings.label_boda_to_passenger)
            Order.Receipt.PaymentMethods.Type.MTN -> getString(Strings.label_mtn_payment_method)
            Order.Receipt.PaymentMethods.Type.MPESA -> getString(Strings.label_mpesa_payment_method)
            Order.Receipt.PaymentMethods.Type.FLEXIPAY -> getString(Strings.label_flexipay_payment_method)
            Order.Receipt.PaymentMethods.Type.PROMO -> type
        }
    }
}
