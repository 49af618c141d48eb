/*
 * Builds derived LiveData on MediatorLiveData: pairing the latest values of two sources, mapping
 * one source, and mapping one source while skipping nulls. Each result only updates while it is
 * observed, because a mediator listens to its sources only then.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

object LiveDataTransforms {

    fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
        val result = MediatorLiveData<Pair<A, B>>()
        var last1: A? = null
        var last2: B? = null
        result.addSource(first) {
            // A null from either source clears an existing pair, and a pair is emitted only when
            // both latest values are non-null: first=1 then second="a" gives (1, "a"), and a later
            // first=2 gives (2, "a").
            if (it == null && result.value != null) result.setValue(null)
            last1 = it
            if (last1 != null && last2 != null) result.setValue(last1!! to last2!!)
        }

        result.addSource(second) {
            if (it == null && result.value != null) result.setValue(null)
            last2 = it
            if (last1 != null && last2 != null) result.setValue(last1!! to last2!!)
        }
        return result
    }

    fun <X, Y> mapLiveData(data: LiveData<X>, transform: (X) -> Y): MutableLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(data) {
            result.setValue(transform(it))
        }
        return result
    }

    fun <X, Y> filterNonNull(data: LiveData<X>, transform: (X) -> Y): MutableLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(data) {
            // A null leaves the previous result in place instead of reaching transform.
            if (it == null) return@addSource
            result.setValue(transform(it))
        }
        return result
    }
}
