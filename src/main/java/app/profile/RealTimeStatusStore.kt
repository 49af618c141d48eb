/*
 * Keeps the latest ride status in BehaviorSubjects and turns status pushes into ride transitions.
 * updateStatus drops repeats, works out a cancellation or drop-off when the current service
 * disappears, publishes the result, and resets once a service ends. cancelByPassenger and
 * abortService build synthetic statuses and route them through the same path. reset completes and
 * replaces the status and sequence subjects, while serviceSubject lasts for the store's whole
 * lifetime.
 */
package app.profile

import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RealTimeStatusStore {
    lateinit var statusSubject: BehaviorSubject<RealTimeStatus>
    /**
     * It is never reset or completed, and it receives each non-null pushed current service that
     * passes the duplicate filter.
     */
    val serviceSubject: BehaviorSubject<Service> = BehaviorSubject.create()
    lateinit var sequenceSubject: BehaviorSubject<Long>

    init {
        reset()
    }

    fun reset() {
        // Completes the previous subjects before they are replaced
        if (this::statusSubject.isInitialized) statusSubject.onComplete()
        if (this::sequenceSubject.isInitialized) sequenceSubject.onComplete()
        statusSubject = BehaviorSubject.createDefault(RealTimeStatus(null, null))
        sequenceSubject = BehaviorSubject.createDefault(0L)
    }

    fun observeStatus(): Observable<RealTimeStatus> {
        return statusSubject
    }

    fun updateStatus(status: RealTimeStatus) {
        // A push is skipped if its current service equals the stored one or its dispatch id
        // matches the stored one; a null field never counts as a match.
        if (!isSameService(status) && !isSameDispatch(status)) { // Filter duplicated events
            val lastService = statusSubject.value?.currentService
            status.currentService?.let { serviceSubject.onNext(it) }
            if (status.currentService == null && lastService != null) {
                val currentStatus = statusSubject.value
                // if the ride was accepted or arrived it means canceled by rider
                when {
                    // For example, with a stored ARRIVED service and a push whose currentService
                    // is null, the push is published with the old service set to
                    // PASSENGERCANCELLED. States other than these two publish nothing.
                    lastService.isAcceptedOrArrived() -> status.copy( // PASSENGER_CANCELED_CASE:
                        currentService = currentStatus?.currentService?.withState(State.PASSENGERCANCELLED)
                    ).let { statusSubject.onNext(it) }
                    // if the ride was picked up it means dropped off at destination
                    lastService.state == State.PICKEDUP -> status.copy( // DROPPED_OFF_CASE:
                        currentService = currentStatus?.currentService?.withState(State.DROPPEDOFF)
                    ).let { statusSubject.onNext(it) }
                }
            } else {
                statusSubject.onNext(status)
            }

            // This runs after publishing, so subscribers see the final status before onComplete.
            if (lastService?.isActive == false || status.currentService?.isActive == false ||
                status.pendingService?.state == State.ABORTED) {
                reset()
            }
        }
    }

    private fun isSameDispatch(status: RealTimeStatus): Boolean {
        return if (status.serviceDispatch != null) {
            status.serviceDispatch?.id == statusSubject.value?.serviceDispatch?.id
        } else false
    }

    private fun isSameService(status: RealTimeStatus): Boolean {
        return if (status.currentService != null) {
            status.currentService == statusSubject.value?.currentService
        } else false
    }

    fun cancelByPassenger(tripId: String) {
        statusSubject.value?.let { status ->
            // Clean pending dispatch
            val dispatch = if (status.serviceDispatch?.tripId == tripId) null else status.serviceDispatch

            // Clean current service
            val service = when {
                status.currentService?.tripId == tripId -> status.currentService?.withState(State.PASSENGERCANCELLED) // Cancel the service
                else -> status.currentService // Keep it as-is
            }
            // An unchanged non-null current service makes updateStatus drop this status, even when
            // the dispatch was removed.
            updateStatus(RealTimeStatus(dispatch, service))
        }
    }

    fun abortService(tripId: String) {
        val currentStatus = statusSubject.value
        if (currentStatus?.pendingService?.tripId == tripId) {
            // The current service is null here, so a stored service takes the disappearing-service
            // branch, and the ABORTED pending service always forces a reset.
            val newStatus = RealTimeStatus(null, null, currentStatus.pendingService?.withState(State.ABORTED))
            updateStatus(newStatus)
        }

    }

    fun currentService(): Service? {
        return statusSubject.value?.currentService
    }

    fun hasService(): Boolean {
        return statusSubject.value?.currentService != null
    }
}
