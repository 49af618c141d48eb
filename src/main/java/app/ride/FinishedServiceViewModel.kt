/*
 * Sends a set of known service types to the refresher use case and keeps the subscription in the
 * shared disposables, so it is released along with the view model.
 */
package app.ride

import app.dispatch.BaseViewModel
import app.ridestatus2.ServiceTypesRefresher
import app.ridestatus2.KnownServiceTypesParams
import com.gartara.domain.entity.configuration.KnownServiceTypes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class FinishedServiceViewModel internal constructor(
    private val setFinishedServiceUpdateUseCase: ServiceTypesRefresher
) : BaseViewModel() {

    fun updateFinishedService(serviceTypes: KnownServiceTypes) {
        // Results are observed on the main thread, and the empty handler drops any error.
        setFinishedServiceUpdateUseCase.execute(KnownServiceTypesParams(serviceTypes))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { })
            .addTo(disposables)
    }
}
