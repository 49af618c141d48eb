/*
 * Wraps the order, trip request and order cobra APIs as Rx streams, passing every call except the
 * SOS cancel through the inherited modifySingle helpers. Bill and history lookups give a
 * codeToError mapping that turns 404 into Failure.BillingNotFound and any other code into a
 * generic error. History lookups choose the API by whether the id is a UUID and forward the
 * caller's retry count. The saved-SOS call reduces the response to its first entry.
 */
package app.order

import app.order.usecase.GetOrderByIdParams
import com.gartara.data.entity.sos.request.CancelSOSRequest
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.data.repository.order.data.OrderApi
import com.gartara.data.repository.order.data.OrderCobraApi
import com.gartara.data.repository.order.data.TripRequestApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection
import realtime.BaseRemoteDataSource

class OrderRepository constructor(
    private val orderApi: OrderApi,
    private val tripRequestApi: TripRequestApi,
    private val orderCobraApi: OrderCobraApi
) : BaseRemoteDataSource() {


    fun getOrder(orderId: String): Single<Order> =
        modifySingle(
            orderCobraApi.getOrderBill(orderId),
            codeToError = { code ->
                when (code) {
                    HttpURLConnection.HTTP_NOT_FOUND -> Failure.BillingNotFound
                    else -> buildGenericError()
                }
            }
        )

    /**
     * A non-UUID id goes to orderApi.getOrderById and a UUID to the trip history endpoint; both
     * map 404 the same way and pass params.retryTimes through.
     */
    fun getOrderHistory(params: GetOrderByIdParams) =
        if (!params.isItUUID) {
            modifySingle(
                orderApi.getOrderById(params.orderId),
                codeToError = { code ->
                    when (code) {
                        HttpURLConnection.HTTP_NOT_FOUND -> Failure.BillingNotFound
                        else -> buildGenericError()
                    }
                },
                retryTimes = params.retryTimes
            )
        } else {
            modifySingle(
                tripRequestApi.getTripHistoryByUUID(params.orderId),
                codeToError = { code ->
                    when (code) {
                        HttpURLConnection.HTTP_NOT_FOUND -> Failure.BillingNotFound
                        else -> buildGenericError()
                    }
                },
                retryTimes = params.retryTimes
            )
        }

    fun getOrderHistoryPage(page: Int) =
        modifySingle(tripRequestApi.getTripHistory(page))

    fun getSavedSos(): Single<SavedSOS> =
        modifySingleWithDefaults(tripRequestApi.getSoSStatus())
            .map {
                // An empty responses list fails the stream with Failure.TripNotFound instead of
                // emitting; entries after the first are ignored.
                val response = it.responses.firstOrNull() ?: throw Failure.TripNotFound
                val payload = response.toSavedSOSPayload()
                with(payload) { SavedSOS(tripId, sosUUID) }
            }

    fun getTripRequests(page: Int) =
        modifySingle(tripRequestApi.getTripRequests(page))

    fun createSos(createSOSRequest: CreateSOSRequest): Single<String> =
        modifySingle(tripRequestApi.createSOS(createSOSRequest))

    /**
     * Unlike the other calls this skips modifySingle; the Completable only signals completion and
     * drops the cancel response.
     */
    fun cancelSos(uuid: String, userUUID: String): Completable =
        Completable.fromSingle(tripRequestApi.cancelSOS(uuid, CancelSOSRequest(updatedBy = userUUID)))

}
