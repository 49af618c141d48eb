/*
 * Fee query input; paymentType defaults to PaymentType.AGENT when it is omitted.
 */
package withdrawal

import com.gartara.domain.entity.withdraw.PaymentType

data class GetWithdrawFeesParams(val amount: Int, val paymentType: PaymentType = PaymentType.AGENT)
