package bills

/**
 * Whether a merchant's bills are paid ahead (prepaid: amount chosen by the payer) or settle an
 * amount owed (postpaid: amount comes from the validated reference).
 */
enum class MerchantAccountType {
    PREPAID,
    POSTPAID
}
