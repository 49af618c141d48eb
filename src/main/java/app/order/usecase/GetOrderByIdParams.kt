/*
 * Input for order lookups: id, retry count (default 0), and an isItUUID flag.
 */
package app.order.usecase

data class GetOrderByIdParams(
    val orderId: String,
    val retryTimes: Int = 0,
    val isItUUID: Boolean = false
)
