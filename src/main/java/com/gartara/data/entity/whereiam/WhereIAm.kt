/*
 * Plain value pair of country and city names, with no serialization annotations.
 */
package com.gartara.data.entity.whereiam

data class WhereIAm(
        val country: String,
        val city: String
)
