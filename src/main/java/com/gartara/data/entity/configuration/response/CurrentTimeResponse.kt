/*
 * Reads a Date under data and returns it as epoch milliseconds. How the text parses depends on the
 * Gson date settings, and a missing value throws on conversion.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import java.util.Date

class CurrentTimeResponse : ResponseObject<Long> {
    @SerializedName("data")
    private lateinit var data: Date

    override fun toDomainObject(): Long {
        return data.time
    }
}
