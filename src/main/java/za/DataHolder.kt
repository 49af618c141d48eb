package za

/**
 * Holds a value of a view state; observe hands it to the block.
 */
class DataHolder<T>(private val data: T) {
    fun observe(block: (T) -> Unit) = block(data)
}
