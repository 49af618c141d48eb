package app.order.repository

import app.order.usecase.GetOrderByIdParams
import app.order.OrderRepository as OrderRemoteDataSource
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every method forwards straight to OrderRemoteDataSource, with no caching or mapping in this
 * layer.
 */
class OrderRepositoryImpl(private val orderRemoteDataSource: OrderRemoteDataSource) :
    app.orders2.OrderRepository {
    override fun getTripRequests(page: Int): Single<PaginationObject<Order.TripRequest>> =
        orderRemoteDataSource.getTripRequests(page)

    /**
     * Creates an SOS through the remote createSos and emits the String that call returns.
     * CreateSOSRequest takes city first, then tripId, which is not the order of these
     * parameters.
     */
    override fun createSos(
        tripId: String,
        userLat: Double,
        userLon: Double,
        city: String
    ): Single<String> =
        orderRemoteDataSource.createSos(
            CreateSOSRequest(
                city,
                tripId,
                CreateSOSRequest.UserLocation(userLat, userLon)
            )
        )

    /**
     * Deleting a saved SOS maps to cancelSos with the SOS uuid and the user's UUID.
     */
    override fun deleteSavedSos(uuid: String, userUUID: String): Completable =
        orderRemoteDataSource.cancelSos(uuid, userUUID)

    /**
     * Returns Order information for the Order id provided in the parameters.
     */
    override fun getOrderHistory(params: GetOrderByIdParams): Single<Order.OrderHistory> =
        orderRemoteDataSource.getOrderHistory(params)

    override fun getSavedSos(): Single<SavedSOS> =
        orderRemoteDataSource.getSavedSos()

    override fun getOrderHistoryPage(page: Int): Single<PaginationObject<Order.OrderHistory>> =
        orderRemoteDataSource.getOrderHistoryPage(page)

    override fun getOrderBill(orderId: String): Single<Order> =
        orderRemoteDataSource.getOrder(orderId)
}
