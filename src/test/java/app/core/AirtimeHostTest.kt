/*
 * Builds the airtime manager the way the module wiring does, from a CoreManager on stub
 * dependencies and a bridge that must never be touched, then checks that its interactor's nuke
 * empties the airtime data store. The test writes through its own AirtimeLocalDataSourceImpl
 * opened under the name "airtime_datastore". So the assertions pass only if nuke clears what is
 * kept under that name. The steps run in order: write, confirm the flag, nuke, read again.
 */
package app.core

import airtime.AirtimeLocalDataSourceImpl
import analytics.CompositeAnalytics
import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.di3.BridgeModule
import app.di4.CoreDependencies
import app.injection2.LogLevel
import app.injection2.LogSink
import app.provision.injection.CoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet5.InteractorProvider

/**
 * The airtime manager as the Application builds it: its host AppDelegate gets the module's
 * interactor, whose nuke (on logout) forgets what the airtime module kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
class AirtimeHostTest {

    @Test
    fun nukeClearsTheAirtimeStore() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // The LogSink drops every entry and the analytics composite has no trackers, so building
        // the core logs and tracks nothing.
        val core = CoreManager.create(object : CoreDependencies {
            override val context: Context = context
            override val analyticsTracker = CompositeAnalytics(emptyList())
            override val environmentManager = object : LogSink {
                override fun write(level: LogLevel, throwable: Throwable?, message: String?) {}
            }
            override val httpClient = OkHttpClient()
        })
        // Both getters throw, so the test fails loudly if building the manager or running nuke
        // reaches into the legacy bridge.
        val bridge = object : InteractorProvider {
            override val interactor get() = throw UnsupportedOperationException()
            override val uiInteractor get() = throw UnsupportedOperationException()
        }
        val module = BridgeModule()
        val airtimeManager = module.provideBridgeManager(context, core, module.provideLegacyBridgeDependencies(bridge))
        val store = AirtimeLocalDataSourceImpl(DataStoreManagerImpl(context, "airtime_datastore"))
        store.setAirtimeIntroShown()
        store.saveCountryCodeAndPhoneNumber("UG", "700000001")
        // The flag is checked true before nuke, so the later false can only come from nuke.
        assertTrue(store.isAirtimeIntroShown())

        airtimeManager.interactor.nuke()

        assertFalse(store.isAirtimeIntroShown())
        // Nuke must clear the saved country code and number as well, not only the intro flag.
        assertTrue(store.getCountryCodeAndPhoneNumber() == null)
    }
}
