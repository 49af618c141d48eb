/*
 * Fetches a driver's rating as a Float from the rating service API, sending a default-built
 * request body.
 */
package rating

import com.gartara.data.entity.rating_service.request.RatingRateRequest
import com.gartara.data.repository.rating_service.data.RatingServiceApi
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class RatingRepository(private val ratingServiceApi: RatingServiceApi) : BaseRemoteDataSource() {

    /**
     * Fetch driver rating
     */
    fun fetchDriverRating(driverId: String): Single<Float> {
        val ratingsBody = RatingRateRequest()
        // withDefaults comes from BaseRemoteDataSource and wraps the API Single before it is
        // returned.
        return ratingServiceApi.getRatingWeight(driverId, ratingsBody).withDefaults()
    }

}
