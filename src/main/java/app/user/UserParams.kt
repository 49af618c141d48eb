/*
 * Input for a transfer lookup; TransferUseCase reads userState, amount and currency only for error
 * analytics.
 */
package app.user

data class UserParams(
    val type: TransferType,
    val userState: String,
    val amount: Double,
    val currency: String)
