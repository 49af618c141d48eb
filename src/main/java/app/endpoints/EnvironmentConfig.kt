/*
 * Holds one environment's type together with the base URL of each backend and web socket endpoint.
 * In a list it shows as a plain item that always reports itself as selected, and EnvironmentMapper
 * converts it to and from the stored entity.
 */
package app.endpoints

import app.listitems.ListItem
import app.listitems.ListItem.ViewType
import environment2.EnvironmentType

class EnvironmentConfig(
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
    val webSocketLivePostUrl: String,
    val webSocketAtlaxUrl: String,
    val eventConsumerUrl: String,
    val voucherEngineUrl: String,
    val portalBackendUrl: String,
    val kycUrl: String,
) : ListItem {
    override val viewType: ViewType get() {
        return ViewType.ITEM
    }

    override val isSelected: Boolean get() {
        return true
    }
}
