package app.endpoints

import environment.EnvironmentConfigEntity

/**
 * Copies every field one to one in both directions. A field added to one class must be added to
 * both methods, or it is dropped on a round trip between config and entity.
 */
class EnvironmentMapper {
    fun toEntity(config: EnvironmentConfig): EnvironmentConfigEntity = EnvironmentConfigEntity(
        environment = config.environment,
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
     * Reverse of toEntity. The argument order differs from toEntity, but named arguments make the
     * order irrelevant.
     */
    fun toConfig(entity: EnvironmentConfigEntity): EnvironmentConfig = EnvironmentConfig(
        environment = entity.environment,
        baseUrl = entity.baseUrl,
        passengerBaseUrl = entity.passengerBaseUrl,
        driverBaseUrl = entity.driverBaseUrl,
        elixirOmUrl = entity.elixirOmUrl,
        janusUrl = entity.janusUrl,
        paygateUrl = entity.paygateUrl,
        gaiaUrl = entity.gaiaUrl,
        miscUrl = entity.miscUrl,
        atlaxUrl = entity.atlaxUrl,
        denariusUrl = entity.denariusUrl,
        ratingServiceUrl = entity.ratingServiceUrl,
        cobraUrl = entity.cobraUrl,
        havildarUrl = entity.havildarUrl,
        webSocketLivePostUrl = entity.webSocketLivePostUrl,
        webSocketAtlaxUrl = entity.webSocketAtlaxUrl,
        eventConsumerUrl = entity.eventConsumerUrl,
        voucherEngineUrl = entity.voucherEngineUrl,
        portalBackendUrl = entity.portalBackendUrl,
        kycUrl = entity.kycUrl
    )
}
