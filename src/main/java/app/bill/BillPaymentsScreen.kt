package app.bill

/**
 * The screen that BillPaymentsActivity opens first (BILL_PAYMENTS_SCREEN extra), and the two modes
 * in which BillDetailsFragment opens: validating a customer reference or summing up a bill.
 */
enum class BillPaymentsScreen {
    MERCHANTS,
    LOANS,
    BILL_DETAILS,
    LOAN_DETAILS,
    BILL_VALIDATE_CUSTOMER,
    BILL_SUMMERY
}
