/*
 * Returns the wallet id exactly as given, with no change.
 */
package app.provision.repo

object WalletIdNormalizer {

    fun normalize(walletId: String): String {
        return walletId
    }
}
