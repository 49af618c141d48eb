package app.injection2

/**
 * A feature module's manager: reset rebuilds the module's graph, dropping what it held.
 */
interface Resettable {
    fun reset()
}
