/*
 * Turns ride, send and food service lifecycle changes into analytics events and passes each one to
 * CompositeAnalytics.trackEvent. The public methods switch on the service type, cast to the
 * matching Service or ServiceDispatch subclass, and then pick a factory from RideEvents,
 * SendEvents or FoodAnalyticsEvents. Ride payloads also carry rideRepository.pingSource. The
 * report methods also branch on State and drop states that have no event. The log methods track
 * exactly one event per call unless a cast fails. Failure variants pass the Throwable to the
 * factory along with the payload.
 */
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
import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import app.analytics.RideAnalyticsEvent
import app.analytics.SendAnalyticsEvent

class ServiceEventLogger(
    private val analyticsService: CompositeAnalytics, private val rideRepository: RideRepository
) {

    /**
     * Maps the ride's state to a result event. ARRIVED, PICKEDUP and ACCEPTED each have one, and
     * any other state yields null, so the safe call skips tracking and nothing is recorded.
     */
    private fun reportRideFailure(e: Throwable, ride: Service.Ride) {
        (when (ride.state) {
            State.ARRIVED -> RideEvents.rideOrderShareArrivalResult(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.pingSource
                ), e
            )

            State.PICKEDUP -> RideEvents.rideOrderStartResult(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.pingSource
                ), e
            )

            State.ACCEPTED -> RideEvents.rideOrderAcceptedResult(
                RideAnalyticsEvent(
                    ride,
                    rideRepository.pingSource
                ), e
            )

            else -> null
        })?.let(analyticsService::trackEvent)

    }

    /**
     * The success table covers ARRIVED, PICKEDUP and DROPPEDOFF rather than ACCEPTED. The
     * accepted-order event comes from logServiceEvent instead.
     */
    private fun reportRideEvent(ride: Service.Ride) {
        (when (ride.state) {
            State.ARRIVED -> RideEvents.rideOrderShareArrival(RideAnalyticsEvent(ride, rideRepository.pingSource))

            State.PICKEDUP -> RideEvents.rideOrderStart(
                RideAnalyticsEvent(
                    ride, rideRepository.pingSource
                )
            )

            State.DROPPEDOFF -> RideEvents.rideOrderDroppedOff(
                RideAnalyticsEvent(
                    ride, rideRepository.pingSource
                )
            )

            else -> null
        })?.let(analyticsService::trackEvent)
    }

    /**
     * Same state table as reportRideFailure, but the send payload takes no ping source.
     */
    private fun reportSendFailure(e: Throwable, send: Service.Send) {
        (when (send.state) {
            State.ARRIVED -> SendEvents.sendOrderShareArrivalResult(SendAnalyticsEvent(send), e)
            State.PICKEDUP -> SendEvents.sendCollectStartResult(SendAnalyticsEvent(send), e)
            State.ACCEPTED -> SendEvents.sendOrderAcceptedResult(SendAnalyticsEvent(send), e)
            else -> null
        })?.let(analyticsService::trackEvent)
    }

    private fun reportSendEvent(send: Service.Send) {

        (when (send.state) {
            State.ARRIVED -> SendEvents.sendOrderShareArrival(SendAnalyticsEvent(send))
            State.PICKEDUP -> SendEvents.sendCollectStart(SendAnalyticsEvent(send))
            State.DROPPEDOFF -> SendEvents.sendDroppedOff(SendAnalyticsEvent(send))
            else -> null
        })?.let(analyticsService::trackEvent)
    }

    /**
     * Food failures use the error factories for ARRIVED, PICKEDUP and ACCEPTED, and other states
     * record nothing.
     */
    private fun reportFoodFailure(e: Throwable, food: Service.Food) {
        when (food.state) {
            State.ARRIVED -> FoodAnalyticsEvents.foodShareArrivalError(FoodAnalyticsEvent(food), e)

            State.PICKEDUP -> FoodAnalyticsEvents.foodCollectError(FoodAnalyticsEvent(food), e)

            State.ACCEPTED -> FoodAnalyticsEvents.foodAcceptedError(FoodAnalyticsEvent(food), e)

            else -> null
        }?.let(analyticsService::trackEvent)

    }

    private fun reportFoodEvent(food: Service.Food) {
        (when (food.state) {
            State.ARRIVED -> FoodAnalyticsEvents.foodShareArrival(FoodAnalyticsEvent(food))

            State.PICKEDUP -> FoodAnalyticsEvents.foodCollect(FoodAnalyticsEvent(food))

            State.DROPPEDOFF -> FoodAnalyticsEvents.foodDroppedOff(FoodAnalyticsEvent(food))

            else -> null
        })?.let(analyticsService::trackEvent)
    }

    /**
     * The type and the runtime subclass must agree, or the cast throws ClassCastException before
     * any event is built. Types not listed fall into the empty else and are ignored. For example,
     * a Service.Send with type SEND and state PICKEDUP ends up tracking sendCollectStartResult.
     */
    fun reportServiceFailure(e: Throwable, service: Service) {
        when (service.type) {
            KnownServiceTypes.RIDE -> reportRideFailure(e, service as Service.Ride)
            KnownServiceTypes.SEND -> reportSendFailure(e, service as Service.Send)
            KnownServiceTypes.FOOD -> reportFoodFailure(e, service as Service.Food)
            else -> {}
        }
    }

    /**
     * Same dispatch as reportServiceFailure, feeding the success tables. For example, a FOOD
     * service in state DROPPEDOFF tracks foodDroppedOff.
     */
    fun reportServiceEvent(service: Service) {
        when (service.type) {
            KnownServiceTypes.RIDE -> reportRideEvent(service as Service.Ride)
            KnownServiceTypes.SEND -> reportSendEvent(service as Service.Send)
            KnownServiceTypes.FOOD -> reportFoodEvent(service as Service.Food)
            else -> {}
        }

    }

    /**
     * This when is an expression with no else, so the compiler requires a branch for every
     * KnownServiceTypes value. Adding a type forces a new branch here and in each other log
     * method.
     */
    fun logDispatchFailure(e: Throwable, dispatch: ServiceDispatch) {
        val analyticsEvent = when (dispatch.serviceType) {
            // Reuses the accepted-result factory from reportRideFailure's ACCEPTED branch, but
            // builds the payload from the ServiceDispatch rather than from a Service.
            KnownServiceTypes.RIDE -> RideEvents.rideOrderAcceptedResult(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.pingSource
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderAcceptedResult(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodAcceptedError(
                FoodAnalyticsEvent(dispatch as ServiceDispatch.Food), e
            )
        }

        // Tracked unconditionally, because unlike the report methods there is no null case to
        // skip.
        analyticsService.trackEvent(analyticsEvent)

    }

    /**
     * Logs the accepted-order event for each type whatever the service's state is.
     */
    fun logServiceEvent(service: Service) {

        val analyticsEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderAccepted(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.pingSource
                )
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderAccepted(SendAnalyticsEvent(service as Service.Send))
            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodAccepted(
                FoodAnalyticsEvent(
                    service as Service.Food
                )
            )
        }

        analyticsService.trackEvent(analyticsEvent)
    }


    /**
     * Pairs with logServiceStatus. This method records the cancel-result event with the error, and
     * that one records the plain cancel event.
     */
    fun logServiceFailure(e: Throwable, service: Service) {
        val analyticEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderCancelResult(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.pingSource
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderCancelResult(
                SendAnalyticsEvent(service as Service.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodCancelError(
                FoodAnalyticsEvent(service as Service.Food), e
            )
        }

        analyticsService.trackEvent(analyticEvent)
    }

    /**
     * pingSource is read at call time, so the ride payload reflects the repository's value when
     * the cancel is logged.
     */
    fun logServiceStatus(service: Service) {
        val analyticsEvent = when (service.type) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderCancel(
                RideAnalyticsEvent(
                    service as Service.Ride, rideRepository.pingSource
                )
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderCancel(SendAnalyticsEvent(service as Service.Send))
            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodCancel(
                FoodAnalyticsEvent(
                    service as Service.Food
                )
            )
        }

        analyticsService.trackEvent(analyticsEvent)
    }

    /**
     * This method and the helpers below that take no service each track a single fixed RideEvents
     * event, with no payload and no ping source. Where a string argument exists, it is passed
     * straight to the factory.
     */
    fun logIdle() {
        analyticsService.trackEvent(RideEvents.chatInitiateCall())
    }

    fun logOnline() {
        analyticsService.trackEvent(RideEvents.chatMessageSend())
    }

    fun logOffline() {
        analyticsService.trackEvent(RideEvents.chatOpen())
    }

    fun logNotice(message: String) {
        analyticsService.trackEvent(RideEvents.chatQuickReply(message))
    }

    fun logRideClosed() {
        analyticsService.trackEvent(RideEvents.chatScreen())
    }

    fun logRideEdit(previousScreen: String) {
        analyticsService.trackEvent(RideEvents.connectionStateOffline(previousScreen))
    }

    fun logMessage(message: String) {
        analyticsService.trackEvent(RideEvents.connectionStateConnected(message))
    }

    /**
     * Only the ride branch forwards reason. The send and food payloads are built without it, so
     * the reason reaches analytics for rides only.
     */
    fun logDispatchFailureDetailed(
        e: Throwable, dispatch: ServiceDispatch, reason: EventReason
    ) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderIgnoredResult(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.pingSource, reason
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderIgnoredResult(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodIgnoredError(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                ), e
            )
        }
        analyticsService.trackEvent(event)
    }

    /**
     * Success twin of logDispatchFailureDetailed, where again only RideAnalyticsEvent receives
     * reason.
     */
    fun logDispatchDetailed(dispatch: ServiceDispatch, reason: EventReason) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderIgnored(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.pingSource, reason
                )
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderIgnored(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send)
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodIgnored(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                )
            )
        }
        analyticsService.trackEvent(event)
    }

    /**
     * Passes message unchanged to RideEvents.connectionStateConnecting.
     */
    fun logStringEvent(message: String) {
        analyticsService.trackEvent(RideEvents.connectionStateConnecting(message))
    }

    /**
     * This method attaches the Throwable to the rejected-result event, while logDispatchEvent
     * tracks the plain rejected event.
     */
    fun logDispatchRejection(e: Throwable, dispatch: ServiceDispatch) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderRejectedResult(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.pingSource
                ), e
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderRejectedResult(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send), e
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodRejectedError(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                ), e
            )
        }
        analyticsService.trackEvent(event)
    }

    fun logDispatchEvent(dispatch: ServiceDispatch) {
        val event = when (dispatch.serviceType) {
            KnownServiceTypes.RIDE -> RideEvents.rideOrderRejected(
                RideAnalyticsEvent(
                    dispatch as ServiceDispatch.Ride, rideRepository.pingSource
                )
            )

            KnownServiceTypes.SEND -> SendEvents.sendOrderRejected(
                SendAnalyticsEvent(dispatch as ServiceDispatch.Send)
            )

            KnownServiceTypes.FOOD -> FoodAnalyticsEvents.foodRejected(
                FoodAnalyticsEvent(
                    dispatch as ServiceDispatch.Food
                )
            )
        }
        analyticsService.trackEvent(event)
    }
}
