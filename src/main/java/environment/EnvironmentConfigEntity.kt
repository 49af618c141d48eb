package environment

import environment2.EnvironmentType

/**
 * One environment's endpoints as EnvironmentMapper copies them to and from the list row
 * app.endpoints.EnvironmentConfig.
 */
data class EnvironmentConfigEntity(
    val environment: EnvironmentType,
    val baseUrl: String,
    val passengerBaseUrl: String,
    val driverBaseUrl: String,
    val elixirOmUrl: String,
    val janusUrl: String,
    val paygateUrl: String,
    val gaiaUrl: String,
    val miscUrl: String,
    val atlaxUrl: String,
    val denariusUrl: String,
    val ratingServiceUrl: String,
    val cobraUrl: String,
    val havildarUrl: String,
    val eventConsumerUrl: String,
    val webSocketLivePostUrl: String,
    val webSocketAtlaxUrl: String,
    val voucherEngineUrl: String,
    val portalBackendUrl: String,
    val kycUrl: String,
)
