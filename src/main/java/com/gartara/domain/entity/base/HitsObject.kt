/*
 * Immutable list of items together with a separate total count.
 */
package com.gartara.domain.entity.base

data class HitsObject<T>(
    val list: List<T>,
    val total: Int
)
