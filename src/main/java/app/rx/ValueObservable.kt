package app.rx

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Defines an observable source which emits a value(generic type) when its
 * subscribed to. The value from [produceValue] is emitted synchronously on the
 * subscribing thread, right after [subscribeSource] has been called.
 *
 * <code>
 *
 * val observable = observable.toObservable()
 *
 * val disposable = observable.subscribeBy(...)
 *
 * </code>
 */
abstract class ValueObservable<T> : Observable<T>() {

    /**
     * Returns this source wrapped as an [Observable] which only calls [subscribeSource],
     * without emitting the value from [produceValue].
     */
    fun toObservable(): Observable<T> {
        return DeferredObservable()
    }

    /**
     *
     * This method should be treated as [Observable.subscribeActual] and the same rules applies
     */
    override fun subscribeActual(observer: Observer<in T>) {
        // Sources are registered before the value is emitted, so anything set up in
        // subscribeSource already sees the first onNext.
        subscribeSource(observer)
        observer.onNext(produceValue())
    }

    protected abstract fun produceValue(): T

    protected abstract fun subscribeSource(observer: Observer<in T>)

    private inner class DeferredObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            // No produceValue call here, so subscribers of this wrapper only receive what
            // subscribeSource emits.
            subscribeSource(observer)
        }
    }
}
