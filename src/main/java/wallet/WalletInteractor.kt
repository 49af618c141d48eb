/*
 * Single suspending operation, nuke; call it from a coroutine.
 */
package wallet

interface WalletInteractor {
    suspend fun nuke()
}
