/*
 * Closed set of three withdrawal options, each a stateless singleton.
 */
package com.gartara.domain.entity.withdraw

sealed class WithdrawOption {
    object AgentWithdraw : WithdrawOption()
    object MpesaWithdraw : WithdrawOption()
    object MobileMoneyWithdraw : WithdrawOption()
}
