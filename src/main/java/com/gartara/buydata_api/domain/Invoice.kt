package com.gartara.buydata_api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What bills/validate_customer answers for one bundle and phone number: the amounts to pay and the
 * references that the purchase sends back.
 */
@Parcelize
data class Invoice(
    val customerName: String?,
    val customerReference: String,
    val properCustomerReference: String,
    val interSwitchFee: Double,
    val fee: Double,
    val grossAmount: Double,
    val netAmount: Double,
    val requestReference: String?,
    val transactionReference: String?,
    val currency: String,
    val provider: DataProvider,
    val bundle: DataBundle
) : Parcelable
