/*
 * Request body holding the confirm, current and new PIN values under snake_case keys; each value
 * may be null.
 */
package com.gartara.data.entity.driver

import com.google.gson.annotations.SerializedName

class UpsertPinRequest(
    @SerializedName("confirm_pin")
    private val confirmPin: String?,
    @SerializedName("current_pin")
    private val currentPin: String?,
    @SerializedName("new_pin")
    private val newPin: String?
)
