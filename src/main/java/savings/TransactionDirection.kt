/*
 * Maps the server's credit and debit strings to DEPOSIT and WITHDRAW, each with a readable text
 * Int.
 */
package savings

import app.R

enum class TransactionDirection(
        val remoteType:String,
        val readableText: Int
) {
    DEPOSIT("credit", R.string.transaction_deposit),
    WITHDRAW("debit", R.string.transaction_withdraw);

    companion object TransactionDirectionParser {
        fun fromDirection(direction: String?): TransactionDirection {
            TransactionDirection.values().forEach {
                if (it.remoteType.equals(direction, ignoreCase = true)) {
                    return it
                }
            }

            // Unlike the other parsers in this package, there is no fallback constant, so null or
            // unknown input throws here.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
