package holder

/**
 * A state value that is handled once: consume runs its block the first time only, while value
 * stays readable (view states that push a screen or fill a field once).
 */
class DataHolder<T>(val value: T) {
    private var consumed = false

    fun consume(block: (T) -> Unit) {
        if (!consumed) {
            consumed = true
            block(value)
        }
    }
}
