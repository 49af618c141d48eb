package navigation

/**
 * The delay in milliseconds after which MainViewModel fires its one tick, which restarts
 * StartActivity so the start checks run again.
 */
object TickInterval {
    fun value(): Int = 24 * 60 * 60 * 1000
}
