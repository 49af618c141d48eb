/*
 * Sends a parcel for a trip and order through the delivery repository and emits the resulting Send
 * service.
 */
package app.ridestatus2

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Service
import domain.api.DeliveryService
import io.reactivex.Single
import servicelogging.ServiceRepositoryProvider
import transport.TransportType

internal class SendServiceUseCase constructor(
        private val serviceRepositoryHelper: ServiceRepositoryProvider
) {

    fun execute(params: Params): Single<Service.Send> {
        // The repository registered for SEND is cast to DeliveryService. If it has any other type,
        // the cast throws ClassCastException as soon as execute is called, before any Single
        // exists.
        val deliveryService = serviceRepositoryHelper.getRepository(KnownServiceTypes.SEND) as DeliveryService
        return deliveryService.sendParcel(params.tripId, params.orderId, params.dropOffState, params.requestSource)
                .doOnSuccess { onSendSuccess(it) }
    }

    private fun onSendSuccess(send: Service.Send) {
        // Do nothing
    }

    data class Params(
            val tripId: String,
            val orderId: String,
            val dropOffState: DropOffState,
            val requestSource: TransportType
    )
}
