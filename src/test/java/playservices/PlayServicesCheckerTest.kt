package playservices

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The location use case starts with the Play services check; on the host, which has Play
 * services, it reports them available.
 */
@RunWith(RobolectricTestRunner::class)
class PlayServicesCheckerTest {

    @Test
    fun reportsPlayServicesAvailableOnTheHost() {
        val checker = PlayServicesChecker(app.services.PlayServicesChecker(RuntimeEnvironment.getApplication()))

        assertTrue(checker.checkAvailability(Unit).blockingGet())
    }
}
