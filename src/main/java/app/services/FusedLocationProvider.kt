/*
 * Supplies location updates from the Google fused location client, either one fix or a continuous
 * stream. Both modes register a LocationCallback on the main looper and remove it through the
 * emitter's cancellable when the stream ends or is disposed. Every result goes through
 * emitLocation, which turns a mock fix into a FakeLocation error and otherwise emits the fix
 * wrapped in SbLocationData.
 */
package app.services

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.location.SbLocationData
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import location.LocationUpdates
import strings.ErrorStrings

class FusedLocationProvider(application: Application, private val context: Resources): LocationUpdates {

    /**
     * One client is shared by all subscriptions, and each subscription registers its own callback
     * on it.
     */
    private val fusedClient = LocationServices.getFusedLocationProviderClient(application)

    @SuppressLint("MissingPermission")
    override fun observeLocations(
        intervalTime: Long,
        singleLocation: Boolean
    ): Observable<SbLocationData> {
        return if (singleLocation) singleLocation() else continuousLocation(intervalTime)
    }

    @SuppressLint("MissingPermission")
    fun singleLocation() : Observable<SbLocationData> {
        // Stops after the first location. The emitter's cancellable then removes the callback on that
        // value, on an error or on disposal.
        return Observable.create<SbLocationData> { emitter ->
            val locationRequest = buildLocationRequest()
            // A new callback per subscription lets the cancellable remove exactly this
            // subscriber's registration.
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    emitLocation(emitter, result)
                }
            }
            // Results are delivered on the main looper, so emitLocation and downstream onNext
            // calls run on the main thread.
            fusedClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            emitter.setCancellable {
                fusedClient.removeLocationUpdates(callback)
            }
        }.take(1)
    }

    @SuppressLint("MissingPermission")
    fun continuousLocation(timeInterval: Long) : Observable<SbLocationData> {
        // The minimum update interval equals the interval, so updates are not accepted faster than
        // timeInterval; for example, 10_000 gives at most one fix every 10 s. The request is built
        // once per call and shared by every subscription to the returned Observable.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, timeInterval)
            .setMinUpdateIntervalMillis(timeInterval)
            .build()
        return Observable.create<SbLocationData> { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    emitLocation(emitter, result)
                }
            }
            fusedClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            emitter.setCancellable {
                fusedClient.removeLocationUpdates(callback)
            }
        }
    }

    fun emitLocation(emitter: ObservableEmitter<SbLocationData>, result: LocationResult) {
        // A result without a last location emits nothing and leaves the stream waiting.
        result.lastLocation?.let { location ->
            if (!emitter.isDisposed) {
                // From API 31 isMock is read, and on older versions the deprecated
                // isFromMockProvider is used.
                val isMock =
                    if (Build.VERSION.SDK_INT >= 31) location.isMock else location.isFromMockProvider
                if (isMock) {
                    // onError ends the stream, so in continuous mode a single mock fix stops all
                    // updates and the cancellable removes the callback.
                    emitter.onError(Failure.FakeLocation(context.getString(ErrorStrings.fakeLocationError)))
                } else {
                    // isMock is always false on this branch because mock fixes were routed to the
                    // error above.
                    val sbLocation = SbLocation.FusedLocation(
                        location.latitude, location.longitude, location.accuracy,
                        location.hasAccuracy(), isMock
                    )
                    emitter.onNext(SbLocationData(null, null, sbLocation))
                }
            }
        }
    }

    companion object {
        /**
         * Used only for single fixes: updates every 5_000 ms but accepted as fast as every 2_500
         * ms, with granularity set to 2.
         */
        private fun buildLocationRequest(): LocationRequest {
            return LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                5_000L
            ).setMinUpdateIntervalMillis(2_500L).setGranularity(2).build()
        }
    }
}
