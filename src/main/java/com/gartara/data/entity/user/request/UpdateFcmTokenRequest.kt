/*
 * Wraps the device notification payload in a JSON object under the key "device".
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdateFcmTokenRequest(
        @SerializedName("device")
        private val updateFcmTokenPayload: UpdateFcmTokenPayload?
)
