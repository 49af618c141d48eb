/*
 * Wraps an optional function that returns a mobile money deposit configuration when called.
 */
package app.payment

data class MobileMoneyDepositConfigCallback(val returnMobileMoneyDepositConfig: (() -> MobileMoneyDepositConfig)?)
