/*
 * Returns the data source's clear call as a Completable, without setting any scheduler.
 */
package wallet.usecase

import io.reactivex.Completable
import quavelor.QuaveLorDataSource

class ObserveWalletsUseCase(
    private val repository: QuaveLorDataSource
) {

    fun buildUseCaseObservable(params: Unit): Completable =
        repository.clear()
}
