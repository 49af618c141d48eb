/*
 * Provides collection helpers: a union that keeps first-seen order and drops duplicates, and a
 * filter that copies the usable h_2 values into an e_2.
 */
package elvolor

import java.util.LinkedHashSet

import app.util.e_2

import vs.h_2

object CollectionUtils {
    fun <T> union(
        collection1: Collection<T>?,
        collection2: Collection<T>,
    ): Collection<T>? {
        // When collection2 is empty, collection1 is returned as is, even if it is null.
        if (collection2.isEmpty()) {
            return collection1
        }
        if (collection1 == null) {
            return collection2
        }
        // A LinkedHashSet argument is modified in place, so the caller's own set gains the new
        // elements.
        if (collection1 is LinkedHashSet<T>) {
            collection1.addAll(collection2)
            return collection1
        }
        val union = LinkedHashSet(collection1)
        union.addAll(collection2)
        return union
    }

    fun filterValid(objectCollection: Iterable<h_2?>): e_2<h_2> {
        val filteredCollection = e_2<h_2>()
        for (o in objectCollection) {
            // Skips nulls and the h_2.b_2.b value.
            if (o != null && o != h_2.b_2.b) {
                filteredCollection.add(o)
            }
        }
        return filteredCollection
    }

}
