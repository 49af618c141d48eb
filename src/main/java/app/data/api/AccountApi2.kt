/*
 * Declares suspending reads of a deposit config and of user details.
 */
package app.data.api

import app.model4.UserDetails
import app.payment.MobileMoneyDepositConfig

interface AccountApi2 {
  suspend fun getAccountProfile(): MobileMoneyDepositConfig

  suspend fun getUserSettings(): UserDetails

}
