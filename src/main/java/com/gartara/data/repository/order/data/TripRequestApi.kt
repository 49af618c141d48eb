/*
 * Retrofit endpoints under events for SOS alerts, trip requests, trip history, performance,
 * earnings and bonus points. Many parameters have Kotlin default values: Kotlin callers that omit
 * them get those values filled in before Retrofit builds the query, while Java callers must pass
 * every argument. The list endpoints page with page and take, and take defaults to 15.
 */
package com.gartara.data.repository.order.data

import com.gartara.data.entity.bonus.BonusPointResponseWrapper
import com.gartara.data.entity.earnings.EarningTotalBreakDownResponseWrapper
import com.gartara.data.entity.order.response.TripHistoryDetailsResponseWrapper
import com.gartara.data.entity.order.response.TripHistoryListItemResponseWrapper
import com.gartara.data.entity.order.response.TripRequestResponseWrapper
import com.gartara.data.entity.performance.PerformanceResponseWrapper
import com.gartara.data.entity.sos.request.CancelSOSRequest
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.data.entity.sos.responses.SOSResponse
import com.gartara.data.entity.sos.responses.SOSResponseWrapper
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API for trip requests
 */
interface TripRequestApi {

    /**
     * Get Status of an SoS alert of logged-in user
     */
    @GET("events/sos-requests/user")
    fun getSoSStatus(
        @Query("status") status: String = "open"
    ): Single<Result<SOSResponseWrapper>>

    /**
     * Creates an SOS alert from the request body and returns a single SOSResponse, while the
     * status query returns an SOSResponseWrapper.
     */
    @POST("events/sos-requests")
    fun createSOS(
        @Body request: CreateSOSRequest
    ): Single<Result<SOSResponse>>

    /**
     * Closes an SOS by its uuid with PATCH. The reply is typed Unit, so callers get no body data,
     * only the Result's response or error.
     */
    @PATCH("events/sos-requests/{uuid}")
    fun cancelSOS(
        @Path("uuid") uuid: String,
        @Body request: CancelSOSRequest
    ): Single<Result<Unit>>

    /**
     * Get trip request list
     */
    @GET("events/driver")
    fun getTripRequests(
        @Query("page") page: Int,
        @Query("take") perPage: Int = 15
    ): Single<Result<TripRequestResponseWrapper>>

    @GET("events/trips/history")
    fun getTripHistory(
        @Query("page") page: Int,
        @Query("take") perPage: Int = 15
    ): Single<Result<TripHistoryListItemResponseWrapper>>

    @GET("events/trips/history/{uuid}")
    fun getTripHistoryByUUID(@Path("uuid") uuid: String): Single<Result<TripHistoryDetailsResponseWrapper>>

    /**
     * With the defaults, the request asks for page 1 with take 1 in DESC order, so only one
     * performance record comes back for the date range.
     */
    @GET("events/drivers-performance")
    fun getPerformance(
        @Query("from_date") from: String,
        @Query("to_date") to: String,
        @Query("order") order: String = "DESC",
        @Query("page") page: Int = 1,
        @Query("take") take: Int = 1
    ): Single<Result<PerformanceResponseWrapper>>

    /**
     * The filter defaults to custom and is sent with the from_date and to_date strings unchanged.
     */
    @GET("events/driver-earnings")
    fun getEarningsTotalBreakDown(
        @Query("from_date") from: String,
        @Query("to_date") to: String,
        @Query("filter") filter: String = "custom"
    ): Single<Result<EarningTotalBreakDownResponseWrapper>>

    /**
     * The defaults send city UG, DESC order, page 1 and 15 items. Vehicle type and subtype have no
     * default and must always be given.
     */
    @GET("events/bonus-points")
    fun getBonusPoints(
        @Query("vehicle_type") vehicleType: String,
        @Query("vehicle_sub_type") vehicleSubtype: String,
        @Query("city") city: String = "UG",
        @Query("order") order: String = "DESC",
        @Query("page") page: Int = 1,
        @Query("take") take: Int = 15
    ): Single<Result<BonusPointResponseWrapper>>

}
