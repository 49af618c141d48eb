/*
 * Declares suspend operations to read, set, clear and wipe a stored savings-wallet flag.
 */
package savings.data

interface SavingsWalletFlags {

    suspend fun hasSavingWallets(): Boolean

    suspend fun setHasSavingWallets()

    suspend fun removeHasSavingWallets()

    suspend fun nuke()
}
