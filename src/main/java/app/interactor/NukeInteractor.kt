/*
 * Declares one suspending operation that takes no arguments and returns nothing.
 */
package app.interactor

interface NukeInteractor {
    suspend fun nuke()
}
