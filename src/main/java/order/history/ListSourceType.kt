/*
 * Two constants, ORDER and TRIP_REQUESTS, that tell which kind of list source is in use.
 */
package order.history

enum class ListSourceType {
    ORDER, TRIP_REQUESTS
}
