/*
 * Shared base for socket-driven location managers that report status through a PublishSubject of
 * ViewState. checkPermissions emits Loading when network and location are both on, or one Invalid
 * code for each that is missing, and handleFailure maps known Failure types to Invalid codes and
 * falls back to checkPermissions. reset completes the subject, after which later emissions are
 * dropped.
 */
package app.socket

import android.content.Context
import app.navigation.isLocationEnabled
import app.navigation.isNetworkConnected
import app.status.StatusContract
import app.status.ViewState
import com.gartara.domain.entity.base.Failure
import io.reactivex.subjects.PublishSubject

abstract class BaseSocketLocationManager(
    private val context: Context
) : StatusContract {

    protected val stateSubject = PublishSubject.create<ViewState>()

    override fun reset() {
        stateSubject.onComplete()
    }

    protected fun checkPermissions() {
        if (context.isNetworkConnected() && context.isLocationEnabled()) {
            stateSubject.onNext(ViewState.Loading)
        } else {
            // When both are off, two Invalid states are emitted, network first.
            if (!context.isNetworkConnected()) stateSubject.onNext(ViewState.Invalid(1))
            if (!context.isLocationEnabled()) stateSubject.onNext(ViewState.Invalid(2))
        }
    }

    protected fun handleFailure(e: Throwable) {
        when (e) {
            is Failure.NoInternet -> {
                stateSubject.onNext(ViewState.Invalid(1))
            }
            is Failure.Timeout -> {
                stateSubject.onNext(ViewState.Invalid(1))
            }
            is Failure.HoustonWeHaveAProblem -> {
                stateSubject.onNext(ViewState.Invalid(-1))
            }
            is Failure.FakeLocation -> {
                stateSubject.onNext(ViewState.Invalid(3))
            }
            else -> checkPermissions()
        }
    }
}
