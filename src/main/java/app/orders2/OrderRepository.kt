/*
 * Declares the order data contract: every call returns an RxJava Single or Completable, so callers
 * subscribe to get an order bill, paged order history or trip requests, or to read, create or
 * delete SOS records.
 */
package app.orders2

import app.order.usecase.GetOrderByIdParams
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Completable
import io.reactivex.Single

interface OrderRepository {
    fun getOrderBill(orderId: String): Single<Order>
    /**
     * Page numbers pass straight through, and each result arrives wrapped in a PaginationObject.
     */
    fun getOrderHistoryPage(page: Int): Single<PaginationObject<Order.OrderHistory>>
    fun getSavedSos(): Single<SavedSOS>
    fun getOrderHistory(params: GetOrderByIdParams): Single<Order.OrderHistory>
    fun deleteSavedSos(uuid: String, userUUID: String): Completable
    fun createSos(tripId: String, userLat: Double, userLon: Double, city: String): Single<String>
    fun getTripRequests(page: Int): Single<PaginationObject<Order.TripRequest>>
}
