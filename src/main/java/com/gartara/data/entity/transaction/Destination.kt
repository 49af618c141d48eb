/*
 * Carries the optional wallet and bill parts of a transaction destination. The public getters let
 * DenariusTransactionResponse read them, while only Gson writes them.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

internal class Destination {

    @SerializedName("wallet")
    var wallet: TransactionWallet? = null
        private set

    @SerializedName("bill")
    var bill: DestinationBill? = null
        private set

    /**
     * Two destinations are equal when both the wallet and the bill match, and two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Destination

        if (wallet != other.wallet) return false
        if (bill != other.bill) return false

        return true
    }

    override fun hashCode(): Int {
        var result = wallet?.hashCode() ?: 0
        result = 31 * result + (bill?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Destination(wallet=$wallet, bill=$bill)"
    }
}
