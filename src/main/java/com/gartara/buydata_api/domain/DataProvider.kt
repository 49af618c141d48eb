package com.gartara.buydata_api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A mobile network that sells data bundles.
 */
@Parcelize
data class DataProvider(
    val id: String,
    val name: String,
    val displayName: String,
    val logoUrl: String,
    val bundles: List<DataBundle>
) : Parcelable
