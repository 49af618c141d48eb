/*
 * Maps each WithdrawOption to its list item with a priority, drawable id and string id. The `when`
 * is an expression with no else, so it compiles only while these three cases cover every option.
 */
package app.withdraw.ui

import app.res.DrawableIds
import app.res.ResourceIdsPrimary
import com.gartara.domain.entity.withdraw.WithdrawOption

fun WithdrawOption.toWithdrawOptionItem(): WithdrawOptionItem = when (this) {
    WithdrawOption.AgentWithdraw -> WithdrawOptionItem(1, DrawableIds.ic_agent_withdraw, ResourceIdsPrimary.agent_withdraw, this)
    // Mobile money and Mpesa share priority 2, after agent withdraw at 1.
    WithdrawOption.MobileMoneyWithdraw -> WithdrawOptionItem(2, DrawableIds.ic_mobile_money_withdraw, ResourceIdsPrimary.mobile_money_withdraw, this)
    WithdrawOption.MpesaWithdraw -> WithdrawOptionItem(2, DrawableIds.ic_mpesa_withdraw, ResourceIdsPrimary.mpesa_withdraw, this)
}
