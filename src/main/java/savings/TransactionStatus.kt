/*
 * Maps server status strings to SUCCEEDED or FAILED, ignoring case. Any other value, including
 * null, becomes OTHER, whose readable text is null, so callers must handle the null.
 */
package savings

import app.R

enum class TransactionStatus(val remoteStatus: String, val readableText: Int?) {
    SUCCEEDED("succeeded", R.string.transaction_status_succeeded),

    FAILED("failed", R.string.transaction_status_failed),

    OTHER("", null);

    companion object TransactionStatusParser {
        fun fromRemoteStatus(status: String?): TransactionStatus {
            for (value in TransactionStatus.values()) {
                if (value.remoteStatus.equals(status, ignoreCase = true)) {
                    return value
                }
            }
            return TransactionStatus.OTHER
        }
    }
}
