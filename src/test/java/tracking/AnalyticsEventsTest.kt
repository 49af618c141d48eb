package tracking

import analytics4.DriverAnalyticsEvents
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.vehicletype.VehicleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A failed status change is reported as a timeout event with only the vehicle type, or as an
 * error event that adds the error's message and type; Firebase gets them as a Bundle.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    @Test
    fun aTimeoutAndAnErrorAreReportedApart() {
        val timeout = DriverAnalyticsEvents.driverStatusFailure(true, VehicleType.BIKE, Failure.Timeout("slow"))
        assertEquals("driver_active_timeout", timeout.name)
        assertEquals(mapOf("vehicle_type" to "BIKE"), timeout.toMap())

        val error = DriverAnalyticsEvents.driverStatusFailure(false, VehicleType.BIKE, Failure.NoInternet("offline"))
        assertEquals("driver_inactive_error", error.name)
        val bundle = error.toBundle()
        assertEquals("BIKE", bundle.getString("vehicle_type"))
        assertEquals("offline", bundle.getString("error_message"))
        assertEquals("NoInternet", bundle.getString("error_status"))
    }
}
