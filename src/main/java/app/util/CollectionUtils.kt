/*
 * Collection helpers for shrinking lists, mapping elements to their positions, presizing hash
 * collections for an expected count and adding only non-null values.
 */
package app.util

object CollectionUtils {
    /**
     * An empty list becomes emptyList() and a single element a new one-item list, while a larger
     * list is trimmed in place and returned itself.
     */
    fun <T> compactList(list: ArrayList<T>): List<T> {
        return when(list.size) {
            0 -> emptyList()
            1 -> list.single().let(::listOf)
            else -> list.apply(ArrayList<T>::trimToSize)
        }
    }

    /**
     * A repeated element keeps its first position in the map but takes its last index, so [x, y,
     * x] gives {x=2, y=1}.
     */
    val <K> Iterable<K>.indexMap: Map<K, Int>
        get() = mapIndexed { index,bankInfo ->
            bankInfo to index
        }.toMap(LinkedHashMap<K, Int>())

    /**
     * The capacity is sized so the default 0.75 load factor holds expectedSize without a resize;
     * for example 9 gives 9 + 3 + 1 = 13, and 13 × 0.75 = 9.75.
     */
    private fun initialCapacity(size: Int) = if (size < 3) 3 else size + size / 3 + 1

    fun <K,V> newHashMap(expectedSize: Int): HashMap<K,V> = HashMap(initialCapacity(expectedSize))

    fun <E> newHashSet(expectedSize: Int): HashSet<E> = HashSet(initialCapacity(expectedSize))

    fun <E> newLinkedHashSet(expectedSize: Int): LinkedHashSet<E> = LinkedHashSet(initialCapacity(expectedSize))

    fun <T> addIfNotNull(collection: MutableCollection<T>, t: T?) {
        if (t != null) {
            collection.add(t)
        }
    }
}
