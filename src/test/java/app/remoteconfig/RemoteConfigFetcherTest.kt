package app.remoteconfig

import android.os.Looper
import host.ManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen shows the remote toast message once the fetch is done. Offline the fetch still
 * calls back, and the message is the bundled default (empty: no toast).
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetcherTest {

    @Before
    fun startProviders() = ManifestProviders.install()

    @Test
    fun fetchCallsBackOfflineAndTheMessageIsTheDefault() {
        val fetcher = RemoteConfigFetcher()
        var done = false

        fetcher.fetchConfig { done = true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(done)
        assertEquals("", fetcher.getValue(RemoteConfigFetcher.ConfigKey.ToastMessageKey))
    }
}
