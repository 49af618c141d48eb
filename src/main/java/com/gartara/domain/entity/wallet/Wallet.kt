/*
 * Carries a wallet's balances, type, currency and flags, and implements Parcelable so a wallet can
 * be placed in an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding or moving a field therefore
 * means changing both sides together. The nested WalletType writes and reads its own name inside
 * the same parcel.
 */
package com.gartara.domain.entity.wallet

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Class to hold data about a wallet.
 *
 * NOTE: This class implements the [parcelable pattern][android.os.Parcelable], hence be careful
 * when trying to add or change params.
 *
 */
@Suppress("UNUSED_PARAMETER")
data class Wallet(
    val uuid: String?,
    val balance: Double,
    val maxCashFlow: Double?,
    val walletType: WalletType,
    val currency: String,
    private val enabled: Boolean,
    val isDefault: Boolean,
    val blockedBalance: Double?,
    private val availableBalance: Double
) : Parcelable {

    /**
     * These types outline what kind of wallet an entity is.
     */
    enum class WalletType : Parcelable {
        CREDIT, BUSINESS, CASH, VOUCHER, LOAN;


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletType> {
            override fun createFromParcel(parcel: Parcel): WalletType {
                // Reads back the name written by writeToParcel; valueOf throws when the string
                // matches none of the five constants.
                return valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<WalletType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeDouble(balance)
        // An int flag comes before each nullable double so the reader knows whether a value
        // follows: null writes only 0, while 12.5 writes 1 and then 12.5.
        if (maxCashFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxCashFlow)
        }
        walletType.writeToParcel(parcel, flags)
        parcel.writeString(currency)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        if (blockedBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(blockedBalance)
        }
        parcel.writeDouble(availableBalance)
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            // The arguments are evaluated in the order listed here, which matches the write
            // sequence field by field.
            return Wallet(
                uuid = parcel.readString(),
                balance = parcel.readDouble(),
                maxCashFlow = if (parcel.readInt() == 0) null else parcel.readDouble(),
                walletType = WalletType.createFromParcel(parcel),
                currency = parcel.readString(),
                enabled = parcel.readInt() != 0,
                isDefault = parcel.readInt() != 0,
                blockedBalance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                availableBalance = parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }
}
