/*
 * Builds the core graph with a host whose log sink records every write, then collects a halving
 * use case's flow. An even input gives a loading result and then a success. An odd input makes the
 * work throw: the flow turns it into an error result and one ERROR line reaches the sink.
 */
package com.gartara.android_core.usecases

import analytics.CompositeAnalytics
import android.content.Context
import app.di4.CoreDependencies
import app.injection2.LogLevel
import app.injection2.LogSink
import app.provision.injection.CoreManager
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A use case reports loading, then its result; a failure becomes an error result and is logged
 * to the host's logger.
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    /**
     * The sink below adds each level and message here, dropping the throwable. JUnit makes a new
     * instance for each test, so each test starts with this list empty.
     */
    private val logged = mutableListOf<Pair<LogLevel, String?>>()

    private fun createCoreManager() = CoreManager.create(object : CoreDependencies {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val analyticsTracker = CompositeAnalytics(emptyList())
        override val environmentManager = object : LogSink {
            override fun write(level: LogLevel, throwable: Throwable?, message: String?) {
                logged += level to message
            }
        }
        override val httpClient = OkHttpClient()
    })

    /**
     * Halves an even amount, so 10 gives 5. An odd amount such as 3 fails the require with the
     * message that the error test expects as both the result message and the logged line.
     */
    private val halve = object : UseCase<Int, Int>() {
        override suspend fun doWork(parameters: Int): Int {
            require(parameters % 2 == 0) { "odd amount" }
            return parameters / 2
        }
    }

    @Test
    fun reportsLoadingThenTheResult() = runBlocking {
        createCoreManager()

        val results = halve(10).toList()

        assertTrue(results[0] is NetworkResult.Loading)
        assertEquals(NetworkResult.Success(5), results[1])
        assertEquals(2, results.size)
    }

    @Test
    fun aFailureIsAnErrorResultAndIsLogged() = runBlocking {
        createCoreManager()

        val results = halve(3).toList()

        assertEquals("odd amount", (results[1] as NetworkResult.Error).message)
        assertEquals(listOf(LogLevel.ERROR to "odd amount"), logged)
    }
}
