/*
 * Declares the ride and wallet collaborators that notification code depends on.
 */
package notification

import app.payment.MobileMoneyDepositConfigCallback
import wallet5.InteractorProvider

interface NotificationDependencies {
  val rideComponent: MobileMoneyDepositConfigCallback

  val walletComponent: InteractorProvider
}
