package bills

/**
 * How a loan provider is paid: a domestic loan (phone and reference), a third-party loan (reference
 * checked by the server) or a Glovo courier (phone and courier id).
 */
enum class LoanType {
    DOMESTIC,
    THIRD_PARTY,
    GLOVO
}
