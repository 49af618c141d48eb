/*
 * Wraps the nested "error" payload; unannotated code maps to key "code".
 */
package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

class DenariusErrorResponse(
    private val code: Int,
    @SerializedName("error")
    val error: DenariusErrorPayload
)
