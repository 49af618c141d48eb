package bills

/**
 * The biller groups of the merchants list; LOANS holds the loan providers.
 */
enum class MerchantCategory {
    WATER,
    ELECTRICITY,
    TV,
    TAX,
    LOANS
}
