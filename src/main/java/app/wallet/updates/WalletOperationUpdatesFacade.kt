/*
 * Adapts DorraLioUpdatesNotifier to QuaveLorDataSource: observers receive the notifier's update
 * stream, and clear pushes one update signal.
 */
package app.wallet.updates

import io.reactivex.Completable
import io.reactivex.Observable
import quavelor.QuaveLorDataSource

class WalletOperationUpdatesFacade(
    private val notifier: DorraLioUpdatesNotifier
) : QuaveLorDataSource {
    override fun observeChanges(): Observable<Unit> {
        return notifier.getUpdates()
    }

    override fun clear(): Completable {
        // The emit runs only when the Completable is subscribed, and it runs once per
        // subscription.
        return Completable.fromAction {
            notifier.emit()
        }
    }
}
