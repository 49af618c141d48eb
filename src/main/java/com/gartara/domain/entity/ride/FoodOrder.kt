/*
 * Models a food order as immutable values. FoodItem is sealed, so a when over it is exhaustive
 * with only a Dish branch and a Buffet branch.
 */
package com.gartara.domain.entity.ride

/**
 * A food order with its numbered items and totals.
 */
data class FoodOrder(
    val id: String,
    val number: String,
    val foodItems: List<FoodItem>,
    val currency: String?,
    val subtotal: Double,
    val total: Double
) {

    /**
     * One line of the order. A buffet also lists its main items and optional extras.
     */
    sealed class FoodItem(
        open val id: String,
        open val dishInfo: DishInfo,
        open val unitPrice: Double,
        open val currency: String?,
        open val quantity: Int,
        open val total: Double
    ) {

        /**
         * Each subclass overrides the open properties and passes the same values to the base
         * constructor, so a FoodItem reference reads the same id, price and total for either kind.
         */
        data class Dish(
            override val id: String,
            override val dishInfo: DishInfo,
            override val unitPrice: Double,
            override val currency: String?,
            override val quantity: Int,
            override val total: Double
        ) : FoodItem(id, dishInfo, unitPrice, currency, quantity, total)

        /**
         * extraItems may be null, unlike mainItems, so callers must tell a missing extras list
         * apart from an empty one.
         */
        data class Buffet(
            override val id: String,
            override val dishInfo: DishInfo,
            override val unitPrice: Double,
            override val currency: String?,
            override val quantity: Int,
            override val total: Double,
            val mainItems: List<DishInfo>,
            val extraItems: List<DishInfo>?
        ) : FoodItem(id, dishInfo, unitPrice, currency, quantity, total)
    }

    data class DishInfo(
        val id: String?,
        val name: String?
    )
}
