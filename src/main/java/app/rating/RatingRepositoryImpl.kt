/*
 * Adapts the remote RatingRepository to RatingWeightSource by using the fetched driver rating as
 * the weight; a null driver id is sent as an empty string.
 */
package app.rating

import app.rating2.RatingWeightSource
import io.reactivex.Single
import rating.RatingRepository

class RatingRepositoryImpl(
    private val ratingServiceRemoteDataSource: RatingRepository
) : RatingWeightSource {

    override fun getRatingWeight(driverId: String?): Single<Float> =
        ratingServiceRemoteDataSource.fetchDriverRating(driverId.orEmpty())
}
