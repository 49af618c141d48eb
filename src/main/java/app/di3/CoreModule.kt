/*
 * Wires the core services. It builds the CoreManager from analytics, context, logger and the
 * OkHttp client of an ApiClientFactory. It also builds the environment manager from the
 * application context and creates a Retrofit client set up for Gson and RxJava 2. Logging goes
 * through Timber by way of LogcatLogger.
 */
package app.di3

import analytics.CompositeAnalytics
import android.content.Context
import network.BaseRetrofit
import com.google.gson.Gson
import app.di4.CoreDependencies
import app.di4.EnvironmentManagerDependencies
import environment2.EnvironmentSource
import app.network3.ApiClientFactory
import app.provision.injection.CoreManager
import app.provision.injection.EnvironmentManager
import io.reactivex.schedulers.Schedulers
import app.injection2.LogLevel
import app.injection2.LogSink
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class CoreModule {
    fun provideCoreManager(
        context: Context,
        analyticsService: CompositeAnalytics,
        logger: LogSink,
        httpClient: ApiClientFactory
    ): CoreManager {
        // CoreManagerDependencies reads the ApiClientFactory client once, when it is constructed.
        return CoreManager.create(
            CoreManagerDependencies(
                analyticsService,
                context,
                logger,
                httpClient
            )
        )
    }

    fun provideLogger(): LogSink {
        return LogcatLogger()
    }

    fun provideEnvironmentManager(appContext: Context): EnvironmentManager {
        // The dependencies object only supplies the context that getInstance is given.
        return EnvironmentManager.getInstance(object : EnvironmentManagerDependencies {
            override fun getContext(): Context = appContext
        })
    }

    fun provideApiClient(
        environmentManager: EnvironmentManager,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): BaseRetrofit {
        // The builder lambda adds a Gson converter that uses the injected Gson, and an RxJava 2
        // call adapter. Because the adapter is created with the io scheduler, calls made through
        // it subscribe on Schedulers.io().
        val client = BaseRetrofit(environmentManager, okHttpClient) { builder ->
            builder.addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(
                        Schedulers.io()
                    )
                )
        }
        // The environment source is set after construction, before the client is returned.
        client.setEnvironmentSource(EnvironmentSource.DRIVER)

        return client
    }

    class CoreManagerDependencies(
        private val analyticsService: CompositeAnalytics,
        private val appContext: Context,
        private val logger: LogSink,
        apiClientFactory: ApiClientFactory
    ) : CoreDependencies {
        private val okHttpClient: OkHttpClient =
            apiClientFactory.client

        override val analyticsTracker: CompositeAnalytics
            get() = analyticsService
        override val context: Context
            get() = appContext

        /**
         * The environmentManager property returns the logger passed in.
         */
        override val environmentManager: LogSink
            get() = logger

        override val httpClient: OkHttpClient
            get() = okHttpClient
    }

    class LogcatLogger : LogSink {
        override fun write(
            level: LogLevel, throwable: Throwable?, string: String?
        ) {
            // Each LogLevel goes to the Timber call of the same priority. The throwable and the
            // message are passed through as they are and may be null.
            when (level) {
                LogLevel.DEBUG -> Timber.d(throwable, string)
                LogLevel.ERROR -> Timber.e(throwable, string)
                LogLevel.INFO -> Timber.i(throwable, string)
                LogLevel.VERBOSE -> Timber.v(throwable, string)
                LogLevel.WARNING -> Timber.w(throwable, string)
            }
        }
    }
}
