/*
 * Returns the data source's change stream, subscribed on a new thread; the Unit parameter is
 * ignored.
 */
package wallet.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import quavelor.QuaveLorDataSource

class ClearWalletsUseCase(
    private val repository: QuaveLorDataSource
) {

    operator fun invoke(params: Unit): Observable<Unit> =
        repository.observeChanges().subscribeOn(Schedulers.newThread())

}
