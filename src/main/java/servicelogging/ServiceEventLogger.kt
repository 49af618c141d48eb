package servicelogging

import analytics.CompositeAnalytics
import analytics4.FoodAnalyticsEvents
import analytics4.RideEvents
import analytics4.SendEvents
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import ride.api.RideRepository
import app.analytics.EventReason
import app.analytics.FoodAnalyticsEvent
import app.analytics.RideAnalyticsEvent
import app.analytics.SendAnalyticsEvent

/**
 * Turns services and dispatches into Ride, Send or Food analytics events and sends each to
 * CompositeAnalytics. Ride events also carry the ping source, fetched from RideRepository on every
 * call.
 */
class ServiceEventLogger(
    private val analyticsService: CompositeAnalytics, private val rideRepository: RideRepository
) {

    /**
     * Failure events exist only for ARRIVED, PICKEDUP and ACCEPTED; any other state tracks
     * nothing.
     */
    private fun reportRideFailure(e: Throwable, ride: Service.Ride) {
        (when (ride.state) {
            State.ARRIVED -> RideEvents.arrivedFailure(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.getPingSource()
                ), e
            )

            State.PICKEDUP -> RideEvents.pickedUpFailure(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.getPingSource()
                ), e
            )

            State.ACCEPTED -> RideEvents.acceptedFailure(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.getPingSource()
                ), e
            )

            else -> null
        })?.let(analyticsService::trackEvent)

    }

    /**
     * Success events cover ARRIVED, PICKEDUP and DROPPEDOFF, unlike the failure set, which has
     * ACCEPTED instead. Other states track nothing.
     */
    private fun reportRideEvent(ride: Service.Ride) {
        (when (ride.state) {
            State.ARRIVED -> RideEvents.arrived(RideAnalyticsEvent(ride, rideRepository.getPingSource()))

            State.PICKEDUP -> RideEvents.pickedUp(
                RideAnalyticsEvent(
                    ride, rideRepository.getPingSource()
                )
            )

            State.DROPPEDOFF -> RideEvents.droppedOff(
                RideAnalyticsEvent(
                    ride, rideRepository.getPingSource()
                )
            )

            else -> null
        })?.let(analyticsService::trackEvent)
    }

    /**
     * Same state sets as the ride methods: failures for ARRIVED, PICKEDUP and ACCEPTED, and events
     * below for ARRIVED, PICKEDUP and DROPPEDOFF.
     */
    private fun reportSendFailure(e: Throwable, send: Service.Send) {
        (when (send.state) {
            State.ARRIVED -> SendEvents.arrivedFailure(SendAnalyticsEvent(send), e)
            State.PICKEDUP -> SendEvents.pickedUpFailure(SendAnalyticsEvent(send), e)
            State.ACCEPTED -> SendEvents.acceptedFailure(SendAnalyticsEvent(send), e)
            else -> null
        })?.let(analyticsService::trackEvent)
    }

    private fun reportSendEvent(send: Service.Send) {

        (when (send.state) {
            State.ARRIVED -> SendEvents.arrived(SendAnalyticsEvent(send))
            State.PICKEDUP -> SendEvents.pickedUp(SendAnalyticsEvent(send))
            State.DROPPEDOFF -> SendEvents.droppedOff(SendAnalyticsEvent(send))
            else -> null
        })?.let(analyticsService::trackEvent)
    }

    private fun reportFoodFailure(e: Throwable, food: Service.Food) {
        // ?.let applies to the whole when result, so this behaves like the parenthesised forms
        // above.
        when (food.state) {
            State.ARRIVED -> FoodAnalyticsEvents.arrivedFailure(FoodAnalyticsEvent(food), e)

            State.PICKEDUP -> FoodAnalyticsEvents.pickedUpFailure(FoodAnalyticsEvent(food), e)

            State.ACCEPTED -> FoodAnalyticsEvents.acceptedFailure(FoodAnalyticsEvent(food), e)

            else -> null
        }?.let(analyticsService::trackEvent)

    }

    private fun reportFoodEvent(food: Service.Food) {
        (when (food.state) {
            State.ARRIVED -> FoodAnalyticsEvents.arrived(FoodAnalyticsEvent(food))

            State.PICKEDUP -> FoodAnalyticsEvents.pickedUp(FoodAnalyticsEvent(food))

            State.DROPPEDOFF -> FoodAnalyticsEvents.droppedOff(FoodAnalyticsEvent(food))

            else -> null
        })?.let(analyticsService::trackEvent)
    }

    /**
     * Each cast relies on service.type matching the Service subclass; a mismatch throws
     * ClassCastException instead of logging.
     */
    fun reportServiceFailure(e: Throwable, service: Service) {
        when (service.type) {
            KnownServiceTypes.RIDE -> reportRideFailure(e, service as Service.Ride)
            KnownServiceTypes.SEND -> reportSendFailure(e, service as Service.Send)
            KnownServiceTypes.FOOD -> reportFoodFailure(e, service as Service.Food)
            else -> {}
        }
    }

    fun reportServiceEvent(service: Service) {
        when (service.type) {
            KnownServiceTypes.RIDE -> reportRideEvent(service as Service.Ride)
            KnownServiceTypes.SEND -> reportSendEvent(service as Service.Send)
            KnownServiceTypes.FOOD -> reportFoodEvent(service as Service.Food)
            else -> {}
        }

    }

    fun logDispatchFailure(e: Throwable, dispatch: ServiceDispatch) {
        // There is no else branch, so the when must cover every KnownServiceTypes value. A new
        // type stops compilation until it is mapped here and in the methods below.
        val analyticsEvent = when (dispatch.serviceType) {
            // dispatch.serviceType must match the ServiceDispatch subclass, or the cast throws.
            KnownServiceTypes.RIDE -> RideEvents.dispatchFailure(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.getPingSource()
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.dispatchFailure(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.dispatchFailure(
                FoodAnalyticsEvent(dispatch as ServiceDispatch.Food), e
            )
        }

        analyticsService.trackEvent(analyticsEvent)

    }

    /**
     * Always tracks exactly one event, chosen by service.type. The casts follow the same
     * type-match rule as reportServiceFailure.
     */
    fun logServiceEvent(service: Service) {

        val analyticsEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.serviceEvent(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.getPingSource()
                )
            )

            KnownServiceTypes.SEND -> SendEvents.serviceEvent(SendAnalyticsEvent(service as Service.Send))
            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.serviceEvent(
                FoodAnalyticsEvent(
                    service as Service.Food
                )
            )
        }

        analyticsService.trackEvent(analyticsEvent)
    }


    /**
     * Same exhaustive mapping as logServiceEvent, with the throwable attached to the event.
     */
    fun logServiceFailure(e: Throwable, service: Service) {
        val analyticEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.serviceFailure(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.getPingSource()
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.serviceFailure(
                SendAnalyticsEvent(service as Service.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.serviceFailure(
                FoodAnalyticsEvent(service as Service.Food), e
            )
        }

        analyticsService.trackEvent(analyticEvent)
    }

    fun logServiceStatus(service: Service) {
        val analyticsEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.serviceStatus(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.getPingSource()
                )
            )

            KnownServiceTypes.SEND -> SendEvents.serviceStatus(SendAnalyticsEvent(service as Service.Send))
            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.serviceStatus(
                FoodAnalyticsEvent(
                    service as Service.Food
                )
            )
        }

        analyticsService.trackEvent(analyticsEvent)
    }

    /**
     * These general events always use RideEvents, regardless of service type.
     */
    fun logIdle() {
        analyticsService.trackEvent(RideEvents.idle())
    }

    fun logOnline() {
        analyticsService.trackEvent(RideEvents.online())
    }

    fun logOffline() {
        analyticsService.trackEvent(RideEvents.offline())
    }

    fun logNotice(message: String) {
        analyticsService.trackEvent(RideEvents.notice(message))
    }

    fun logRideClosed() {
        analyticsService.trackEvent(RideEvents.rideClosed())
    }

    fun logRideEdit(previousScreen: String) {
        analyticsService.trackEvent(RideEvents.rideEdit(previousScreen))
    }

    fun logMessage(message: String) {
        analyticsService.trackEvent(RideEvents.message(message))
    }

    /**
     * reason reaches only the ride event; send and food events are built without it.
     */
    fun logDispatchFailureDetailed(
        e: Throwable, dispatch: ServiceDispatch, reason: EventReason
    ) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.dispatchFailureDetailed(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.getPingSource(), reason
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.dispatchFailureDetailed(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.dispatchFailureDetailed(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                ), e
            )
        }
        analyticsService.trackEvent(event)
    }

    /**
     * As above, only the ride event receives reason.
     */
    fun logDispatchDetailed(dispatch: ServiceDispatch, reason: EventReason) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.dispatchDetailed(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.getPingSource(), reason
                )
            )

            KnownServiceTypes.SEND -> SendEvents.dispatchDetailed(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send)
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.dispatchDetailed(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                )
            )
        }
        analyticsService.trackEvent(event)
    }

    fun logStringEvent(message: String) {
        analyticsService.trackEvent(RideEvents.stringEvent(message))
    }

    /**
     * Tracks one rejection event per dispatch; the cast rule of logDispatchFailure applies.
     */
    fun logDispatchRejection(e: Throwable, dispatch: ServiceDispatch) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.dispatchRejection(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.getPingSource()
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.dispatchRejection(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.dispatchRejection(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                ), e
            )
        }
        analyticsService.trackEvent(event)
    }

    /**
     * Tracks one dispatch event; ride events read the ping source at this moment.
     */
    fun logDispatchEvent(dispatch: ServiceDispatch) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.dispatchEvent(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.getPingSource()
                )
            )

            KnownServiceTypes.SEND -> SendEvents.dispatchEvent(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send)
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.dispatchEvent(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                )
            )
        }
        analyticsService.trackEvent(event)
    }
}
