/*
 * Treats a plain String as a food order id, unchanged.
 */
package foodorder

typealias FoodOrderId = String

fun String.toFoodOrderId(): FoodOrderId = this
