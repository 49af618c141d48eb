/*
 * Runs the wallet-interest manager against a real in-process server: each test starts its own
 * BackendServer and points the "gartara.environments.url" system property at it. The test then
 * builds a CoreManager whose HTTP client sends the signed-in driver's bearer token, passes it with
 * a host wallet bridge into WalletInterestModule, and reads the interest through the manager's
 * interactor. Teardown undoes setup in reverse order, clearing the property last.
 */
package com.gartara.wallet_interest

import analytics.CompositeAnalytics
import android.content.Context
import app.di3.WalletInterestModule
import app.di4.CoreDependencies
import app.injection2.LogLevel
import app.injection2.LogSink
import app.model4.TopUpNotification
import app.model4.TransactionType
import app.model4.UserDetails
import app.model4.UserWallet
import app.provision.injection.CoreManager
import backend.BackendServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet5.InteractorProvider
import wallet5.UiInteractor
import wallet5.WalletInteractor

/**
 * The wallet-interest manager as the Application builds it: the interest of the driver's country
 * comes from the stand-in server, the earnings sheet's data adds the host wallet's balance, and
 * logout's nuke empties the store so that the next check asks the server again.
 */
@RunWith(RobolectricTestRunner::class)
class WalletInterestManagerTest {

    /**
     * Started and stopped around each test, not once per class, so every test gets a server with
     * only the drivers it adds.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        // Set before CoreManager is built, so the environments the core loads come from this
        // server's URL.
        System.setProperty("gartara.environments.url", backend.url)
    }

    @After
    fun stopBackend() {
        // Runs while the server is still up; the server and the property go only afterwards.
        LibManager.destroy()
        backend.shutdown()
        System.clearProperty("gartara.environments.url")
    }

    @Test
    fun interestOfTheCountryWithTheWalletBalance() = runBlocking {
        // The driver must exist on the server before signIn, which returns the access token the
        // HTTP client will send.
        backend.addDriver(PHONE, "Amina", "Okello")
        val token = backend.signIn(PHONE).accessToken
        val context: Context = RuntimeEnvironment.getApplication()
        // A log sink that drops every line and analytics with no trackers, so only the HTTP client
        // affects the result.
        val core = CoreManager.create(object : CoreDependencies {
            override val context: Context = context
            override val analyticsTracker = CompositeAnalytics(emptyList())
            override val environmentManager = object : LogSink {
                override fun write(level: LogLevel, throwable: Throwable?, message: String?) {}
            }
            // Every request gets the Authorization header "Bearer <token>", because the
            // interceptor rebuilds the request before proceeding.
            override val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build()
        })
        val module = WalletInterestModule()
        // The interest figures come from the server, but the balance comes from HostWallet, so
        // 120,000 here must match the balance asserted below.
        val manager = module.provideWalletInterestManager(context, module.provideWalletInterestDependencies(HostWallet(120_000.0)), core)

        // forceRefresh makes this check go to the server instead of any stored value.
        assertTrue(manager.interactor.isEnabled(forceRefresh = true))
        val interest = manager.interactor.observeWalletInterest().first()
        assertEquals(5.0, interest.rate, 0.0)
        assertEquals(50_000.0, interest.minimumThreshold, 0.0)
        assertEquals(0.0, interest.earnings, 0.0)
        assertEquals(120_000.0, interest.balance, 0.0)

        // The check after nuke passes no forceRefresh, so it still returning true shows the
        // emptied store did not leave the feature off.
        manager.interactor.nuke()
        assertTrue(manager.interactor.isEnabled())
    }

    /** The host's wallet bridge, holding one main wallet. */
    private class HostWallet(balance: Double) : InteractorProvider, WalletInteractor {
        /**
         * The single wallet every getter and the flow return, with the balance given to the
         * constructor.
         */
        private val wallet = UserWallet(1, "main", balance, "UGX", null, true, 0.0)
        override val interactor: WalletInteractor get() = this
        /**
         * Members the manager is not expected to call throw UnsupportedOperationException, so an
         * unexpected call fails the test rather than returning made-up data.
         */
        override val uiInteractor: UiInteractor get() = throw UnsupportedOperationException()
        override suspend fun getUserWallets(fromRemote: Boolean) = listOf(wallet)
        override suspend fun getUserWallet(fromRemote: Boolean) = wallet
        override fun observeUserWallet(): Flow<UserWallet> = flowOf(wallet)
        override suspend fun getUserDetails(fromRemote: Boolean): UserDetails = throw UnsupportedOperationException()
        override suspend fun getFeatureLimit(forFeature: TransactionType): Float = throw UnsupportedOperationException()
        override suspend fun getFeatureRange(forFeature: TransactionType): List<Double> = throw UnsupportedOperationException()
        override suspend fun saveTopUpNotification(topUpNotification: TopUpNotification) {}
        /**
         * A flow that emits nothing and completes at once, so no top-up notification ever arrives.
         */
        override fun observeTopUpNotifications(): Flow<TopUpNotification> = flowOf()
    }

    private companion object {
        const val PHONE = "+256700000001"
    }
}
