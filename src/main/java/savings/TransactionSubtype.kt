/*
 * Groups the server's transaction subtype strings into MANUAL, AUTOMATIC or OTHER, each with a
 * nullable readable text Int. SavingsType reads MANUAL's list by position, so the order of that
 * list matters.
 */
package savings

import app.R
import java.util.Locale

enum class TransactionSubtype(val remoteSubtypes: List<String>,
                              val readableText: Int?) {

    MANUAL(listOf("manual_regular_savings_deposit",
            "manual_regular_savings_withdrawal",
            "manual_daily_savings_deposit",
            "manual_daily_savings_withdrawal",
            "manual_target_savings_deposit",
            "manual_target_savings_withdrawal"), R.string.transaction_subtype_manual),

    AUTOMATIC(listOf("automatic_daily_savings_deposit",
            "automatic_target_savings_deposit"), R.string.transaction_subtype_automatic),

    OTHER(listOf(), null);

    companion object TransactionSubtypeParser {
        fun fromRemoteSubtype(subtype: String): TransactionSubtype {
            for (value in TransactionSubtype.values()) {
                // The input is lowercased with Locale.US before an exact lookup in the list, so
                // "Manual_Daily_Savings_Deposit" resolves to MANUAL. OTHER's empty list never
                // matches.
                if (value.remoteSubtypes.contains(subtype.lowercase(Locale.US))) {
                    return value
                }
            }
            return TransactionSubtype.OTHER
        }
    }

}
