/*
 * Holds one environment's type and the base URLs of each backend service it uses, every field
 * nullable so a partly filled configuration can still be built.
 */
package environment2

data class EnvironmentConfig(
    val environmentType: EnvironmentType?,
    val baseUrl: String?,
    val passengerBaseUrl: String?,
    val driverBaseUrl: String?,
    val elixirOmUrl: String?,
    val janusUrl: String?,
    val paygateUrl: String?,
    val gaiaUrl: String?,
    val miscUrl: String?,
    val atlaxUrl: String?,
    val denariusUrl: String?,
    val ratingServiceUrl: String?,
    val cobraUrl: String?,
    val havildarUrl: String?,
    val eventConsumerUrl: String?,
    val webSocketLivePostUrl: String?,
    val webSocketAtlaxUrl: String?,
    val voucherEngineUrl: String?,
    val portalBackendUrl: String?,
    val kycUrl: String?,
) {

    /**
     * Overrides the data-class toString, labelling the output SBEnvironment while keeping the
     * constructor's field order; null fields print as "null" through string concatenation, and
     * equality and copy still come from the data class.
     */
    override fun toString(): String {
        return "SBEnvironment(environmentType=" + environmentType + ", baseUrl=" + baseUrl +
            ", passengerBaseUrl=" + passengerBaseUrl + ", driverBaseUrl=" + driverBaseUrl +
            ", elixirOmUrl=" + elixirOmUrl + ", janusUrl=" + janusUrl + ", paygateUrl=" + paygateUrl +
            ", gaiaUrl=" + gaiaUrl + ", miscUrl=" + miscUrl + ", atlaxUrl=" + atlaxUrl +
            ", denariusUrl=" + denariusUrl + ", ratingServiceUrl=" + ratingServiceUrl +
            ", cobraUrl=" + cobraUrl + ", havildarUrl=" + havildarUrl +
            ", eventConsumerUrl=" + eventConsumerUrl + ", webSocketLivePostUrl=" + webSocketLivePostUrl +
            ", webSocketAtlaxUrl=" + webSocketAtlaxUrl + ", voucherEngineUrl=" + voucherEngineUrl +
            ", portalBackendUrl=" + portalBackendUrl + ", kycUrl=" + kycUrl + ")"
    }
}
