/*
 * Reports asynchronously, as a Single Boolean, whether Google Play services are available.
 */
package domain.api

import io.reactivex.Single

interface GooglePlayCheck {
    fun isAvailable(): Single<Boolean>
}
