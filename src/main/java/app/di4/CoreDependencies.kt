/*
 * Declares what the network graph takes from outside: context, analytics, log sink and shared HTTP
 * client.
 */
package app.di4

import analytics.CompositeAnalytics
import android.content.Context
import app.injection2.LogSink
import okhttp3.OkHttpClient

interface CoreDependencies {
    val context: Context

    val analyticsTracker: CompositeAnalytics

    val environmentManager: LogSink
    val httpClient: OkHttpClient
}
