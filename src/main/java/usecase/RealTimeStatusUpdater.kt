/*
 * Runs the RealTimeClient connect Completable, subscribed on the Rx io scheduler off the caller's
 * thread.
 */
package usecase

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import realtime2.RealTimeClient

class RealTimeStatusUpdater(private val realTimeStatusRepository: RealTimeClient) {

    fun updateRealTimeStatus(params: Unit): Completable =
            realTimeStatusRepository.connect().subscribeOn(Schedulers.io())
}
