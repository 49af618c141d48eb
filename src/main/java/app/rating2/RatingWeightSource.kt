/*
 * Supplies a rating weight as a Single, and the driver id defaults to null.
 */
package app.rating2

import io.reactivex.Single

interface RatingWeightSource {
    fun getRatingWeight(driverId : String? = null): Single<Float>
}
