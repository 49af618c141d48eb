/*
 * Declares a source of location data streamed as an RxJava Observable, given an interval and a
 * single-location flag.
 */
package location

import com.gartara.domain.entity.location.SbLocationData
import io.reactivex.Observable

interface LocationUpdates {
    /**
     * Get location updates
     */
    fun observeLocations(
            intervalTime: Long,
            singleLocation: Boolean
    ): Observable<SbLocationData>
}
