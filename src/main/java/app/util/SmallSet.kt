/*
 * A mutable set that keeps few elements cheaply and changes representation as it grows. Storage
 * holds the element itself at size 1, an exact-length array at sizes 2 to 4, and a LinkedHashSet
 * from size 5 on, and the size field alone tells every method which form storage holds. Iteration
 * follows insertion order in each form.
 */
package app.util

import java.util.AbstractSet
import java.util.Collections

class SmallSet<T> private constructor() : AbstractSet<T>() {

    companion object {
        @JvmStatic
        fun <T> create(): SmallSet<T> = SmallSet<T>()

        fun <T> copyOf(collection: Collection<T>): SmallSet<T> = SmallSet<T>().apply { addAll(collection) }
    }

    // Holds nothing, a single element, an array of up to four elements, or a LinkedHashSet
    private var storage: Any? = null

    override var size: Int = 0

    /**
     * Adding a, b, c, d and e in turn gives a; then [a, b]; then [a, b, c]; then [a, b, c, d]; and
     * finally a LinkedHashSet of all five.
     */
    override fun add(element: T): Boolean {
        val currentCount = size

        when {
            currentCount == 0 -> storage = element
            currentCount == 1 -> {
                // Equality uses ==, so a duplicate of the single element leaves the set unchanged.
                if (storage == element) {
                    return false
                } else {
                    storage = arrayOf(storage, element)
                }
            }
            currentCount < 5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = storage as Array<Any?>
                return if (items.contains(element)) {
                    false
                } else {
                    // The fifth distinct element moves the four array items into a LinkedHashSet,
                    // which keeps their order; smaller sets copy into an array one slot longer.
                    storage = if (currentCount == 4) {
                        linkedSetOf(*items).apply { add(element) }
                    } else {
                        items.copyOf(currentCount + 1).apply { set(lastIndex, element) }
                    }
                    size = currentCount + 1
                    true
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = storage as MutableSet<T>
                if (items.add(element)) {
                    size = currentCount + 1
                    return true
                } else {
                    return false
                }
            }
        }

        // Only the size 0 and size 1 branches reach here; the array and hash-set branches update
        // size and return inside their own branches.
        size = currentCount + 1
        return true
    }

    override fun clear() {
        storage = null
        size = 0
    }

    /**
     * Each branch reads storage according to the size, so for example size 3 always means a
     * three-element array.
     */
    override fun contains(element: T): Boolean {
        val currentSize = size

        return when {
            currentSize == 0 -> false
            currentSize == 1 -> storage == element
            currentSize < 5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = storage as Array<Any?>
                items.contains(element)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = storage as Set<T>
                items.contains(element)
            }
        }
    }

    override fun iterator(): MutableIterator<T> {
        val currentSize = size

        @Suppress("UNCHECKED_CAST")
        return when {
            currentSize == 0 -> Collections.emptySet<T>().iterator()
            // A single element gets its own iterator, since it is stored without any wrapping
            // collection.
            currentSize == 1 -> SingleItemIterator(storage as T)
            currentSize < 5 -> ArrayItemIterator(storage as Array<T>)
            else -> (storage as MutableSet<T>).iterator()
        }
    }

    private class SingleItemIterator<T>(private val item: T) : MutableIterator<T> {

        private var pending = true

        override fun hasNext() = pending

        override fun next() = if (pending) {
            pending = false
            item
        } else {
            throw NoSuchElementException()
        }

        /**
         * The single-element and array iterators reject remove.
         */
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    private class ArrayItemIterator<T>(array: Array<T>) : MutableIterator<T> {

        private val delegate = array.iterator()

        override fun hasNext() = delegate.hasNext()

        override fun next() = delegate.next()

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }
}
