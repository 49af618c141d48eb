/*
 * Turns an order's receipt into rows of label, amount and RowType. buildRows sends Ride and Send
 * receipts through the ride layout and Food receipts through the food layout; any other Order type
 * throws IllegalStateException. A null receipt gives an empty list. Adjustment lookups use the
 * same resource strings that serve as labels, so the rows follow the current locale's strings.
 */
package app.order2

import android.content.res.Resources
import app.order2.OrderInfoCardFragment.RowType
import app.res.R
import com.gartara.domain.entity.order.Order

class ReceiptRowBuilder(private val resources: Resources) {

    /**
     * Always emits total, distance fare, time fare and booking fee, in that order, then a tip row
     * only when the tip is positive. For example, a 2.5 tip gives five rows; a missing or 0.0 tip
     * gives four.
     */
    private fun buildRideRows(receipt: Order.Receipt.GeneralRide?): List<Triple<String, Double, RowType>> {
        val list = mutableListOf<Triple<String, Double, RowType>>()

        receipt?.let {
            list.add(Triple(resources.getString(R.string.receipt_total_fee), it.orderTotal, RowType.AMOUNT))
            list.add(Triple(resources.getString(R.string.receipt_distance_fare), it.distanceCharge, RowType.AMOUNT))
            list.add(Triple(resources.getString(R.string.receipt_time_fare), it.durationCharge, RowType.AMOUNT))
            list.add(Triple(resources.getString(R.string.booking_fee), it.baseFare, RowType.AMOUNT))

            // A missing tip adjustment counts as 0.0, so it adds no row.
            val tip = it.findAdjustment(resources.getString(R.string.receipt_tip)) ?: 0.0
            if (tip > 0.0) {
                list.add(Triple(resources.getString(R.string.receipt_tip), tip, RowType.AMOUNT))
            }
        }

        return list
    }

    /**
     * Emits the total first, then each adjustment that is present, in this order: cancellation
     * fee, item amount, delivery fare, VAT, multiplied item amount, packaging. Absent adjustments
     * add no row, so a food receipt with only item and VAT yields three rows.
     */
    private fun buildFoodRows(receipt: Order.Receipt.Food?): List<Triple<String, Double, RowType>> {
        val list = mutableListOf<Triple<String, Double, RowType>>()
        receipt?.let {
            // Packaging is looked up under receipt_food_item_packaging but labelled below with
            // receipt_packaging_fee.
            val packaging = it.findAdjustment(resources.getString(R.string.receipt_food_item_packaging))
            val item = it.findAdjustment(resources.getString(R.string.receipt_food_item_amount))
            val driver = it.findAdjustment(resources.getString(R.string.receipt_food_delivery_fare))
            val vat = it.findAdjustment(resources.getString(R.string.receipt_food_vat))
            val itemMultiplied = it.findAdjustment(resources.getString(R.string.receipt_food_item_multiplied_amount))
            val foodCancellationFee = it.findAdjustment(resources.getString(R.string.receipt_food_cancellation_fee))

            list.add(Triple(resources.getString(R.string.receipt_total_fee), it.orderTotal, RowType.AMOUNT))

            foodCancellationFee?.let { foodCancellationFee ->
                list.add(Triple(resources.getString(R.string.receipt_food_cancellation_fee), foodCancellationFee.toDouble(), RowType.AMOUNT))
            }

            item?.let {
                list.add(Triple(resources.getString(R.string.receipt_food_item_amount), item.toDouble(), RowType.AMOUNT))
            }

            driver?.let {
                list.add(Triple(resources.getString(R.string.receipt_food_delivery_fare), driver.toDouble(), RowType.AMOUNT))
            }

            vat?.let {
                list.add(Triple(resources.getString(R.string.receipt_food_vat), vat.toDouble(), RowType.AMOUNT))
            }

            itemMultiplied?.let {
                list.add(Triple(resources.getString(R.string.receipt_food_item_multiplied_amount), itemMultiplied.toDouble(), RowType.AMOUNT))
            }

            packaging?.let {
                list.add(Triple(resources.getString(R.string.receipt_packaging_fee), packaging.toDouble(), RowType.AMOUNT))
            }
        }
        return list
    }

    /**
     * Used for the receipt card; every row it builds is RowType.AMOUNT.
     */
    fun buildRows(order: Order): List<Triple<String, Double, RowType>> {
        return when(order) {
            is Order.Ride -> buildRideRows(order.receipt)
            is Order.Send -> buildRideRows(order.receipt)
            is Order.Food -> buildFoodRows(order.receipt)
            else -> error("Logic exception, invalid order type")
        }
    }
}
