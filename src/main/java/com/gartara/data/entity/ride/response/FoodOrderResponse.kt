/*
 * Maps a food order payload to a FoodOrder, and each of its items to either a plain dish or a
 * buffet. The order copies its own fields and maps every entry of items through FoodItemResponse.
 * Each item maps its dish through DishInfoResponse, and maps the main and extra dishes of a buffet
 * the same way. The order and each item require an id, and the order also requires a number.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.FoodOrder
import com.google.gson.annotations.SerializedName

class FoodOrderResponse : ResponseObject<FoodOrder> {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("number")
    private var number: String? = null

    @SerializedName("items")
    private lateinit var foodItems: List<FoodItemResponse>

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("subtotal")
    private var subtotal: Double = 0.00

    @SerializedName("total")
    private var total: Double = 0.00

    /**
     * The !! on id and number throws NullPointerException when either key is missing. An absent
     * items list throws UninitializedPropertyAccessException, while an empty one yields an order
     * with no items.
     */
    override fun toDomainObject(): FoodOrder {
        return FoodOrder(
                id!!,
                number!!,
                foodItems.map { it.toDomainObject() },
                currency,
                subtotal,
                total
        )
    }

    /**
     * The only sign of a buffet is main_items; an item has no type field of its own.
     */
    class FoodItemResponse : ResponseObject<FoodOrder.FoodItem> {

        @SerializedName("id")
        private var id: String? = null

        @SerializedName("dish")
        private lateinit var dishInfo: DishInfoResponse

        @SerializedName("quantity")
        private var quantity: Int = 0

        @SerializedName("unit_price")
        private var unitPrice: Double = 0.00

        @SerializedName("currency")
        private var currency: String? = null

        @SerializedName("total")
        private var total: Double = 0.00

        //buffet items
        @SerializedName("main_items")
        private var mainItems: List<DishInfoResponse>? = null

        @SerializedName("extra_items")
        private var extraItems: List<DishInfoResponse>? = null

        override fun toDomainObject(): FoodOrder.FoodItem {
            // The main_items list alone picks the type. For example, main_items with 2 dishes
            // gives a Buffet with 2 main dishes, while a null or empty list gives a Dish, even
            // when extra_items has entries.
            return when {
                !mainItems.isNullOrEmpty() -> {
                    // An empty extra_items list becomes null rather than an empty list, so a
                    // buffet with no extras always carries null.
                    FoodOrder.FoodItem.Buffet(
                            id!!,
                            dishInfo.toDomainObject(),
                            unitPrice,
                            currency,
                            quantity,
                            total,
                            mainItems!!.map { it.toDomainObject() },
                            if (extraItems.isNullOrEmpty()) null else extraItems!!.map { it.toDomainObject() })
                }
                else -> {
                    // In this branch any extra_items are dropped.
                    FoodOrder.FoodItem.Dish(
                            id!!,
                            dishInfo.toDomainObject(),
                            unitPrice,
                            currency,
                            quantity,
                            total)
                }
            }
        }
    }

    /**
     * Id and name both stay nullable, so a dish without either key still maps.
     */
    class DishInfoResponse : ResponseObject<FoodOrder.DishInfo> {

        @SerializedName("id")
        private var id: String? = null

        @SerializedName("name")
        private var name: String? = null

        override fun toDomainObject(): FoodOrder.DishInfo {
            return FoodOrder.DishInfo(id, name)
        }
    }
}
