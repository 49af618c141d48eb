/*
 * A top-up status with a message; isFinal is true only for SUCCESS, FAILED or EXPIRED, so PENDING,
 * other states and a null status all count as not final.
 */
package app.model4

data class TopUpNotification(val status: RequestStatus?, val message: String? = "") {

    val isFinal: Boolean
        get() = status == RequestStatus.SUCCESS
                || status == RequestStatus.FAILED
                || status == RequestStatus.EXPIRED
}
