/*
 * Maps the server's savings type strings to enum constants, each with a readable title Int. It
 * also picks the manual transaction subtype strings used for deposits and withdrawals of each
 * type. Any string that matches no remoteType resolves to OTHER.
 */
package savings

import app.R

enum class SavingsType(val remoteType: String, val readableTitle: Int) {

    REGULAR("regular_savings", R.string.savings_type_regular),

    DAILY("daily_savings", R.string.savings_type_daily),

    TARGET("target_savings", R.string.savings_type_target),

    OTHER("", Int.MIN_VALUE);

    companion object SavingsTypeParser {
        /**
         * Checks constants in declaration order and ignores case. A null argument never equals a
         * non-null remoteType, so null falls through to OTHER.
         */
        fun fromRemoteType(type: String?): SavingsType {
            for (value in SavingsType.values()) {
                if (value.remoteType.equals(type, ignoreCase = true)) {
                    return value
                }
            }
            return OTHER
        }
    }

    // Manual deposit subtype; TARGET and OTHER fall back to the first manual subtype
    val subtypeKey: String
        get() = when (this) {
            REGULAR -> TransactionSubtype.MANUAL.remoteSubtypes[0]
            // Index 2 of MANUAL's list is the daily deposit string. These keys depend on the
            // list's order in TransactionSubtype, so reordering that list changes them.
            DAILY -> TransactionSubtype.MANUAL.remoteSubtypes[2]
            TARGET -> TransactionSubtype.MANUAL.remoteSubtypes[0]
            else -> TransactionSubtype.MANUAL.remoteSubtypes[0]
        }

    // Manual withdrawal subtype; TARGET and OTHER fall back to the first manual subtype
    val alternateKey: String
        get() {
            return when (this) {
                SavingsType.REGULAR -> TransactionSubtype.MANUAL.remoteSubtypes[1]
                // Index 3 is the daily withdrawal string, and index 1 is the regular one.
                SavingsType.DAILY -> TransactionSubtype.MANUAL.remoteSubtypes[3]
                SavingsType.TARGET -> TransactionSubtype.MANUAL.remoteSubtypes[0]
                else -> TransactionSubtype.MANUAL.remoteSubtypes[0]
            }
        }

}
