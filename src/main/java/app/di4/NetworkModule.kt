/*
 * Factory methods that build the networking, storage and location objects. Gson feeds both a
 * standalone Retrofit and a BaseRetrofit, which is built from the EnvironmentManager and the
 * shared OkHttpClient and hands out the seven numbered Retrofit clients. Location is layered:
 * fused and platform providers are merged into one combined provider, which backs the repository.
 */
package app.di4

import android.content.Context
import app.datastore.DataStore
import app.datastore.DataStoreManagerImpl
import app.provision.injection.EnvironmentManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import location.data.AndroidLocationProvider
import location.data.CombinedLocationProvider
import location.data.FusedLocationProvider
import location.data.GmsHandlerImpl
import location.data.LocationRepositoryImpl
import network.BaseRetrofit
import location.GmsHandler
import location.LocationProvider
import location.LocationRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Uses its own OkHttpClient, not the injected shared one, with 10-second connect, read and
     * write timeouts, and the given Gson for conversion.
     */
    fun provideBaseRetrofit(gson: Gson): Retrofit {
        // Retrofit rejects a base URL that does not end in a slash. The system property
        // gartara.environments.url, when set, points this host at another server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("gartara.environments.url", "https://static-assets.example/urls/"))
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS).build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * The seven providers below only delegate to the matching BaseRetrofit method, so any change
     * to a numbered client's setup belongs in BaseRetrofit.
     */
    fun provideRetrofitOne(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitOne()
    }

    fun provideRetrofitTwo(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitTwo()
    }

    fun provideRetrofitThree(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitThree()
    }

    fun provideRetrofitFour(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitFour()
    }

    fun provideRetrofitFive(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitFive()
    }

    fun provideRetrofitSix(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitSix()
    }

    fun provideRetrofitSeven(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitSeven()
    }

    /**
     * Creates a new DataStoreManagerImpl on each call, always with the name gartara_datastore.
     */
    fun provideDataStore(context: Context): DataStore {
        return DataStoreManagerImpl(context, "gartara_datastore")
    }

    /**
     * Dates are serialized with the pattern yyyy-MM-dd HH:mm:ss, where HH is 24-hour time.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
    }

    /**
     * Hands EnvironmentManager.getInstance an anonymous EnvironmentManagerDependencies whose
     * getContext returns the context given here.
     */
    fun provideEnvironmentManager(context: Context): EnvironmentManager {
        return EnvironmentManager.getInstance(object : EnvironmentManagerDependencies {
            override fun getContext(): Context = context
        })
    }

    fun provideGmsHandler(context: Context): GmsHandler {
        return GmsHandlerImpl(context)
    }

    fun provideFusedLocationProvider(
        context: Context,
        gmsHandler: GmsHandler,
    ): LocationProvider {
        return FusedLocationProvider(context, gmsHandler)
    }


    fun provideAndroidLocationProvider(context: Context): LocationProvider {
        return AndroidLocationProvider(context)
    }

    /**
     * Arguments are matched by position, fused first and platform second; both have type
     * LocationProvider, so swapping them still compiles.
     */
    fun provideCombinedLocationProvider(
        fusedLocationProvider: LocationProvider,
        androidLocationProvider: LocationProvider,
    ): LocationProvider {
        return CombinedLocationProvider(fusedLocationProvider, androidLocationProvider)
    }

    fun provideLocationRepository(locationProvider: LocationProvider): LocationRepository {
        return LocationRepositoryImpl(locationProvider)
    }

    /**
     * Builds the BaseRetrofit behind the numbered providers; its serializer lambda adds a Gson
     * converter to any Retrofit.Builder that BaseRetrofit passes it, so those clients share this
     * Gson.
     */
    fun provideEnvironmentRetrofitClient(
        environmentManager: EnvironmentManager,
        gson: Gson,
        httpClient: OkHttpClient,
    ): BaseRetrofit {
        return BaseRetrofit(
            environmentManager = environmentManager,
            httpClient = httpClient,
            serializer = { builder: Retrofit.Builder ->
                builder.addConverterFactory(GsonConverterFactory.create(gson))
            },
        )
    }
}
