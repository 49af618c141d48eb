/*
 * Identity helper that returns the given order id unchanged.
 */
package app.order.usecase

fun orderId(orderId: String): String = orderId
