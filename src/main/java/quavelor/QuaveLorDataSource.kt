/*
 * Contract for clearing stored data and observing change signals.
 */
package quavelor

import io.reactivex.Completable
import io.reactivex.Observable

interface QuaveLorDataSource {

  fun clear(): Completable

  fun observeChanges(): Observable<Unit>

}
