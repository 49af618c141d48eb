/*
 * Holds earnings, wallets and whether the data came from a background refresh.
 */
package wallet2

import com.gartara.domain.entity.wallet.EarningsBreakDown
import com.gartara.domain.entity.wallet.Wallet

class WalletState(
  val earnings: EarningsBreakDown,
  val wallets: List<Wallet>,
  val isBackgroundRefresh: Boolean
)
