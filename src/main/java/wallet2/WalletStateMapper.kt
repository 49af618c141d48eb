/*
 * Turns an earnings-and-wallets pair into a WalletState, stamping every result with the refresh
 * flag fixed at construction.
 */
package wallet2

import com.gartara.domain.entity.wallet.EarningsBreakDown
import com.gartara.domain.entity.wallet.Wallet

class WalletStateMapper(private val isBasedOnBackgroundRefresh: Boolean) {

  fun toWalletState(obj: Pair<EarningsBreakDown, List<Wallet>>): WalletState {
    return WalletState(obj.first, obj.second, isBasedOnBackgroundRefresh)
  }

}
