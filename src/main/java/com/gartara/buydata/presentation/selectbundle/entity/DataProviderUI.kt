package com.gartara.buydata.presentation.selectbundle.entity

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider

/**
 * A provider tile of the selection screen. Its bundles are grouped into categories by their
 * description, in the order the backend lists them.
 */
data class DataProviderUI(
    val id: String,
    val name: String,
    val displayName: String,
    val logoUrl: String,
    val bundles: List<DataBundle>,
    val isSelected: Boolean = false
) {
    val categories: List<DataCategory>
        get() = bundles.groupBy { it.description }
            .map { (name, bundles) -> DataCategory(name, bundles) }
}

/**
 * The bundles of one category of a provider.
 */
data class DataCategory(
    val name: String,
    val bundles: List<DataBundle>
)

/**
 * A category chip of the selection screen.
 */
data class DataCategoryUI(
    val name: String,
    val bundles: List<DataBundle>,
    val isSelected: Boolean = false
)

/**
 * The provider row shows placeholders until the providers have loaded.
 */
sealed class DataProviderListObject {
    object Loading : DataProviderListObject()
    data class Entry(val provider: DataProviderUI) : DataProviderListObject()
}

fun DataProvider.toUI(): DataProviderUI = DataProviderUI(
    id = id,
    name = name,
    displayName = displayName,
    logoUrl = logoUrl,
    bundles = bundles
)

fun DataProviderUI.toDomain(): DataProvider = DataProvider(
    id = id,
    name = name,
    displayName = displayName,
    logoUrl = logoUrl,
    bundles = bundles
)

fun DataCategory.toUI(): DataCategoryUI = DataCategoryUI(
    name = name,
    bundles = bundles
)
