/*
 * Converts between the list-facing EnvironmentConfig and the EnvironmentConfigEntity from the
 * environment2 package by copying each URL field by name. toEntity copies values straight across.
 * toConfig applies orEmpty to each URL, so a null URL coming from the entity ends up as an empty
 * string in the config.
 */
package app.endpoints

import environment2.EnvironmentConfig as EnvironmentConfigEntity

class EnvironmentMapper {
    /**
     * Copies every field one to one; note that the entity's parameter is named environmentType
     * while the config's field is environment.
     */
    fun toEntity(config: EnvironmentConfig): EnvironmentConfigEntity = EnvironmentConfigEntity(
        environmentType = config.environment,
        baseUrl = config.baseUrl,
        passengerBaseUrl = config.passengerBaseUrl,
        driverBaseUrl = config.driverBaseUrl,
        elixirOmUrl = config.elixirOmUrl,
        janusUrl = config.janusUrl,
        paygateUrl = config.paygateUrl,
        gaiaUrl = config.gaiaUrl,
        miscUrl = config.miscUrl,
        atlaxUrl = config.atlaxUrl,
        denariusUrl = config.denariusUrl,
        ratingServiceUrl = config.ratingServiceUrl,
        cobraUrl = config.cobraUrl,
        havildarUrl = config.havildarUrl,
        eventConsumerUrl = config.eventConsumerUrl,
        webSocketLivePostUrl = config.webSocketLivePostUrl,
        webSocketAtlaxUrl = config.webSocketAtlaxUrl,
        voucherEngineUrl = config.voucherEngineUrl,
        portalBackendUrl = config.portalBackendUrl,
        kycUrl = config.kycUrl
    )

    /**
     * Requires the entity's environment type to be set: the !! throws NullPointerException when it
     * is null, before any URL is read. A missing URL never fails here; it becomes an empty string,
     * so code that checks for an unset endpoint must test for emptiness rather than null.
     */
    fun toConfig(entity: EnvironmentConfigEntity): EnvironmentConfig = EnvironmentConfig(
        environment = entity.environmentType!!,
        baseUrl = entity.baseUrl.orEmpty(),
        passengerBaseUrl = entity.passengerBaseUrl.orEmpty(),
        driverBaseUrl = entity.driverBaseUrl.orEmpty(),
        elixirOmUrl = entity.elixirOmUrl.orEmpty(),
        janusUrl = entity.janusUrl.orEmpty(),
        paygateUrl = entity.paygateUrl.orEmpty(),
        gaiaUrl = entity.gaiaUrl.orEmpty(),
        miscUrl = entity.miscUrl.orEmpty(),
        atlaxUrl = entity.atlaxUrl.orEmpty(),
        denariusUrl = entity.denariusUrl.orEmpty(),
        ratingServiceUrl = entity.ratingServiceUrl.orEmpty(),
        cobraUrl = entity.cobraUrl.orEmpty(),
        havildarUrl = entity.havildarUrl.orEmpty(),
        webSocketLivePostUrl = entity.webSocketLivePostUrl.orEmpty(),
        webSocketAtlaxUrl = entity.webSocketAtlaxUrl.orEmpty(),
        eventConsumerUrl = entity.eventConsumerUrl.orEmpty(),
        voucherEngineUrl = entity.voucherEngineUrl.orEmpty(),
        portalBackendUrl = entity.portalBackendUrl.orEmpty(),
        kycUrl = entity.kycUrl.orEmpty()
    )
}
