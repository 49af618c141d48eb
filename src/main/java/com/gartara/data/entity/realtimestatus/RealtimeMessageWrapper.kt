/*
 * Gson holder that reads a payload of type T from the "data" key, and is null when that key is
 * absent.
 */
package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName

data class RealtimeMessageWrapper<T>(
    @SerializedName("data")
    var payload: T? = null
)
