package com.gartara.buydata_api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One data bundle of a provider. The price is the backend's string and may contain commas.
 */
@Parcelize
data class DataBundle(
    val id: String,
    val name: String,
    val description: String,
    val perks: List<String>,
    val price: String,
    val priceCurrency: String
) : Parcelable {
    val displayName: String
        get() = name
}
