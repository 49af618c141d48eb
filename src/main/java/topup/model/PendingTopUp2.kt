/*
 * Holds a single pending flag, which toString prints as isPending under the name PendingTopUp.
 */
package topup.model

data class PendingTopUp2(
        val pending: Boolean) {

    override fun toString(): String {
        return "PendingTopUp(isPending=$pending)"
    }
}
