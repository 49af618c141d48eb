/*
 * Transaction kinds; FeatureProvider maps each one to a feature name except WALLET_TO_BANK, which
 * it rejects.
 */
package app.model4

enum class TransactionType {
    BUY_DATA,
    PAY_BILLS,
    AIRTIME,
    WALLET_TO_BANK,
    WALLET_TO_MOBILE_MONEY
}
