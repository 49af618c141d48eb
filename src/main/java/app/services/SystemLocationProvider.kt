/*
 * Supplies location from the platform LocationManager, using network and GPS listeners registered
 * on the main looper. Each fix becomes an SbLocation and is merged into a BehaviorSubject.
 * Consumers read that subject through a chain that errors on mock data, skips unusable data and
 * completes after the first value that passes. Single mode returns that chain directly, while
 * continuous mode reruns it on a fixed interval, so consumers poll the latest merged value rather
 * than receive every raw fix.
 */
package app.services

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.location.SbLocationData
import com.gartara.domain.entity.location.isUsable
import com.gartara.domain.entity.location.locationData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import location.LocationUpdates
import logging.AppLogger
import strings.ErrorStrings
import java.util.concurrent.TimeUnit

class SystemLocationProvider(private val context: Application) : LocationUpdates {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Keeps the latest merged data and replays it to every new subscriber, so once a usable fix
     * exists, later reads get it at once.
     */
    private val locationSubject = BehaviorSubject.create<SbLocationData>()

    /**
     * A FakeLocation thrown in map becomes onError for that subscriber, and subscription happens
     * on the io scheduler.
     */
    private val locationObservable = locationSubject
        .map { rejectFakeLocation(this, it) }
        .filter { isLocationValid(it) }
        .take(1)
        .subscribeOn(Schedulers.io())

    private val networkListener: LocationListenerCompat
    private val gpsListener: LocationListenerCompat

    /**
     * Accuracy is a radius in metres: 80f counts as accurate, 100f does not.
     */
    private fun isAccurate(location: Location) = location.accuracy < 100f
    private fun isMock(location: Location): Boolean {
        return if (Build.VERSION.SDK_INT >= 31) {
            location.isMock
        } else {
            location.isFromMockProvider
        }
    }

    private fun publishLocation(location: SbLocation) {
        locationSubject.onNext(
            if (locationSubject.hasValue()) {
                // The !! relies on hasValue() having been checked just above; after that the new
                // fix is merged into the current data via update.
                locationSubject.value!!.update(location)
            } else {
                location.locationData
            }
        )
    }


    init {
        networkListener = NetworkLocationListener(this)
        gpsListener = GpsLocationListener(this)
    }

    /**
     * Clears any earlier registration of the two listeners before they are requested again.
     */
    private fun unregisterListeners() {
        locationManager.removeUpdates(gpsListener)
        locationManager.removeUpdates(networkListener)
    }

    @SuppressLint("MissingPermission")
    override fun observeLocations(
        intervalTime: Long,
        singleLocation: Boolean
    ): Observable<SbLocationData> {
        // Registration happens only while no fix has been published yet, so once a value exists,
        // later calls reuse the existing registrations with their original interval.
        if (!locationSubject.hasValue()) {
            unregisterListeners()
            val locationReq = LocationRequestCompat.Builder(intervalTime).setQuality(100).build()
            // The network and GPS providers share the same request, and both publish into the same
            // subject.
            LocationManagerCompat.requestLocationUpdates(
                locationManager,
                LocationManager.NETWORK_PROVIDER,
                locationReq,
                networkListener,
                Looper.getMainLooper()
            )
            LocationManagerCompat.requestLocationUpdates(
                locationManager,
                LocationManager.GPS_PROVIDER,
                locationReq,
                gpsListener,
                Looper.getMainLooper()
            )
        }

        // Continuous mode ticks at 0 ms and then every intervalTime; with 5_000 ticks fall at 0,
        // 5_000 and 10_000 ms. Each tick subscribes to locationObservable anew and gets the
        // replayed latest valid value or waits for one, and a mock value errors the whole stream.
        return if (singleLocation)
            locationObservable
        else
            Observable.interval(0, intervalTime, TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    locationObservable.singleOrError()
                }
    }

    companion object {

        // Entry points used by the network and GPS listeners.
        @JvmStatic
        fun dispatchNetworkLocation(provider: SystemLocationProvider, location: Location) {
            onNetworkLocation(provider, location)
        }

        @JvmStatic
        fun dispatchGpsLocation(provider: SystemLocationProvider, location: Location) {
            onGpsLocation(provider, location)
        }

        private fun rejectFakeLocation(provider: SystemLocationProvider, data: SbLocationData): SbLocationData {
            if (data.hasMockLocation()) {
                // Throwing here, inside the map operator, is how the mock check turns into an
                // error on the stream.
                throw Failure.FakeLocation(provider.context.getString(ErrorStrings.fakeLocationError))
            }
            return data
        }

        private fun isLocationValid(data: SbLocationData): Boolean {
            return data.mostAccuracyLocation.isUsable()
        }

        private fun onGpsLocation(provider: SystemLocationProvider, location: Location) {
            val sbLocation = SbLocation.GpsLocation(
                location.latitude, location.longitude, location.accuracy,
                provider.isAccurate(location), provider.isMock(location)
            )
            // Fix coordinates are written to the debug log.
            AppLogger.debug("TEST_LOCATION NEW_LOC_G $sbLocation {${location.latitude}-${location.longitude}}")
            provider.publishLocation(sbLocation)
        }

        private fun onNetworkLocation(provider: SystemLocationProvider, location: Location) {
            val sbLocation = SbLocation.NetworkLocation(
                location.latitude, location.longitude, location.accuracy,
                provider.isAccurate(location), provider.isMock(location)
            )
            AppLogger.debug("TEST_LOCATION NEW_LOC_N $sbLocation {${location.latitude}-${location.longitude}}")
            // Only network fixes are dropped when expired, while GPS fixes are published without
            // this check.
            if (!sbLocation.isExpired()) {
                provider.publishLocation(sbLocation)
            }
        }
    }
}
