package app.billpayments.navigation

/**
 * Names that the loan screens branch on. The merchant list of the server (and its stand-in) uses
 * the same values: provider codes of the loan confirmation (courier wallet, default, bank,
 * customer), merchant names whose reference field gets its own label, and the pay-later merchant
 * names that the loan details screen describes.
 */
object AccountTypes {
    fun primary(): String = "wallet"

    fun secondary(): String = "default"

    fun tertiary(): String = "bank"

    fun quaternary(): String = "customer"

    const val primaryAccount = "loan_account"

    const val secondaryAccount = "loan_agreement"

    const val tertiaryAccount = "loan_contract"

    object PayLater {
        fun standardType(): String = "pay_later"

        fun basicType(): String = "pay_later_basic"

        fun byLoanType(): String = "by_loan"

        fun byLoanCcType(): String = "by_loan_cc"
    }
}
