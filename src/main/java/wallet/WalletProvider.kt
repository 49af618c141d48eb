/*
 * Supplies the InteractorProvider that wallet code reaches through host.
 */
package wallet

import wallet5.InteractorProvider

interface WalletProvider {
    val host: InteractorProvider
}
