/*
 * Holds the latest wallet list in a replaying subject. Observing before any list has been emitted
 * fails with HoustonWeHaveAProblem. reset completes current observers and starts an empty subject.
 */
package data.wallet

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WalletUpdatesNotifier
{
  lateinit var subject: BehaviorSubject<List<Wallet>>

  init { reset() }

  fun observeWallets(): Observable<List<Wallet>>
  {
    return if (subject.hasValue()) subject else Observable.error(Failure.HoustonWeHaveAProblem)
  }

  fun reset()
  {
    if (::subject.isInitialized) subject.onComplete()

    subject = BehaviorSubject.create()
  }

  fun emitWallets(wallets: List<Wallet>)
  {
    subject.onNext(wallets)
  }
}
