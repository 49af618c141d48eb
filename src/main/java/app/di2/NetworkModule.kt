/*
 * Hands out the networking pieces the app is built on: ten Retrofit instances, a shared
 * OkHttpClient, a Gson set up for dates and custom types, a Chucker collector and the realtime
 * websocket client. Each Retrofit method only forwards to the matching BaseRetrofit method, so
 * server addresses and client settings live in BaseRetrofit and ApiClientFactory, not here. No
 * method keeps state. The websocket client takes the Gson and collector as arguments, so those
 * must be obtained before it can be built.
 */
package app.di2

import android.content.Context
import network.BaseRetrofit
import auth2.AuthRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.repository.configuration.FeatureJsonDeserializer
import com.gartara.data.repository.configuration.FeatureJsonSerializer
import com.gartara.data.repository.realtimestatus.RealtimeEventDeserializer
import com.gartara.domain.entity.configuration.Feature
import app.provision.injection.EnvironmentManager
import app.network3.ApiClientFactory
import okhttp3.OkHttpClient
import realtime.RealtimeWebSocketClient
import app.profile.RealTimeStatusStore
import retrofit2.Retrofit
import app.realtime.RealtimeSocketManager
import user.repository.UserRepository

class NetworkModule {

    /**
     * Which server or settings this Retrofit uses is decided by BaseRetrofit.primary; the same
     * holds for each numbered provider below.
     */
    fun provideRetrofitPrimary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.primary()
    }

    /**
     * Constructs a new collector on every call, the same way CollectorModule.provideCollector
     * does, so two callers get two separate collectors.
     */
    fun provideChuckerCollector(
        context: Context
    ): com.chuckerteam.chucker.api.ChuckerCollector {
        return com.chuckerteam.chucker.api.ChuckerCollector(context)
    }

    fun provideRetrofitSecondary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.secondary()
    }

    fun provideRetrofitTertiary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.tertiary()
    }

    fun provideRetrofitQuaternary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.quaternary()
    }

    fun provideRetrofitQuinary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.quinary()
    }

    fun provideRetrofitSenary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.senary()
    }

    /**
     * Feature gets both a custom deserializer and a custom serializer, registered separately;
     * RealtimeEvent gets only a deserializer, so writing one out falls back to Gson's reflective
     * handling.
     */
    fun provideGson(): Gson {
        // The trailing Z is read as a zone offset: "Z" itself fails that pattern and goes to Gson's
        // ISO 8601 fallback, which reads it as UTC, so timestamps do not take the device's zone.
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapter(
                Feature::class.java,
                FeatureJsonDeserializer()
            )
            .registerTypeAdapter(Feature::class.java, FeatureJsonSerializer())
            .registerTypeAdapter(
                RealtimeEvent::class.java,
                RealtimeEventDeserializer()
            )
            .create()
    }


    fun provideRetrofitSeptenary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.septenary()
    }

    fun provideRetrofitOctonary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.octonary()
    }

    fun provideRetrofitNonary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.nonary()
    }

    /**
     * Each call asks the factory for its client, which is one instance per factory.
     */
    fun provideOkHttpClient(baseHttpClient: ApiClientFactory): OkHttpClient =
        baseHttpClient.client

    /**
     * Returns the RealtimeSocketManager under its RealtimeWebSocketClient interface and builds a
     * new manager on every call.
     */
    fun provideRealTimeStatusRepository(
        baseHttpClient: ApiClientFactory,
        gson: Gson,
        environmentManager: EnvironmentManager,
        loginRepository: AuthRepository,
        userRepository: UserRepository,
        realTimeStatusUpdatesNotificator: RealTimeStatusStore,
        chuckerCollector: com.chuckerteam.chucker.api.ChuckerCollector
    ): RealtimeWebSocketClient {
        // The socket is given the factory's client directly, so it runs on the same OkHttpClient
        // that provideOkHttpClient returns.
        return RealtimeSocketManager(
            baseHttpClient.client,
            gson,
            environmentManager,
            loginRepository,
            userRepository,
            realTimeStatusUpdatesNotificator,
            chuckerCollector
        )
    }

    fun provideRetrofitDenary(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.denary()
    }
}
