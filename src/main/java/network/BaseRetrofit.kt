package network

import app.provision.injection.EnvironmentManager
import environment2.EnvironmentConfig
import environment2.EnvironmentSource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the Retrofits over the URLs of the selected environment. All of them share httpClient,
 * and serializer adds the converters and call adapters. A Retrofit is built on first use and kept;
 * Retrofits whose URLs are equal are one instance.
 *
 * primary..denary serve the app's own APIs: primary baseUrl, secondary driverBaseUrl, tertiary
 * passengerBaseUrl, quaternary atlaxUrl, quinary denariusUrl, senary cobraUrl, septenary
 * ratingServiceUrl, octonary miscUrl, nonary janusUrl, denary elixirOmUrl.
 * retrofitOne..Seven serve the feature modules: paygateUrl, voucherEngineUrl, denariusUrl,
 * havildarUrl, gaiaUrl, portalBackendUrl and kycUrl.
 */
class BaseRetrofit(
    private val environmentManager: EnvironmentManager,
    private val httpClient: OkHttpClient,
    private val serializer: (Retrofit.Builder) -> Retrofit.Builder,
) {
    private var environmentSource: EnvironmentSource? = null

    private val retrofits = mutableMapOf<String, Retrofit>()

    /**
     * The environment is read once, when the first Retrofit is built. With a source set, the
     * environments are fetched from it first.
     */
    private val environment: EnvironmentConfig by lazy {
        runBlocking {
            environmentSource?.let { environmentManager.fetchEnvironments(it) }
            environmentManager.getEnvironmentConfig()
        }
    }

    fun setEnvironmentSource(environmentSource: EnvironmentSource) {
        this.environmentSource = environmentSource
    }

    private fun retrofit(url: (EnvironmentConfig) -> String?): Retrofit {
        val baseUrl = checkNotNull(url(environment)) { "No URL in $environment" }
        return synchronized(retrofits) {
            retrofits.getOrPut(baseUrl) {
                serializer(Retrofit.Builder().baseUrl(baseUrl).client(httpClient)).build()
            }
        }
    }

    fun primary(): Retrofit = retrofit { it.baseUrl }
    fun secondary(): Retrofit = retrofit { it.driverBaseUrl }
    fun tertiary(): Retrofit = retrofit { it.passengerBaseUrl }
    fun quaternary(): Retrofit = retrofit { it.atlaxUrl }
    fun quinary(): Retrofit = retrofit { it.denariusUrl }
    fun senary(): Retrofit = retrofit { it.cobraUrl }
    fun septenary(): Retrofit = retrofit { it.ratingServiceUrl }
    fun octonary(): Retrofit = retrofit { it.miscUrl }
    fun nonary(): Retrofit = retrofit { it.janusUrl }
    fun denary(): Retrofit = retrofit { it.elixirOmUrl }

    fun retrofitOne(): Retrofit = retrofit { it.paygateUrl }
    fun retrofitTwo(): Retrofit = retrofit { it.voucherEngineUrl }
    fun retrofitThree(): Retrofit = retrofit { it.denariusUrl }
    fun retrofitFour(): Retrofit = retrofit { it.havildarUrl }
    fun retrofitFive(): Retrofit = retrofit { it.gaiaUrl }
    fun retrofitSix(): Retrofit = retrofit { it.portalBackendUrl }
    fun retrofitSeven(): Retrofit = retrofit { it.kycUrl }
}
