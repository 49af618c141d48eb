/*
 * Gson-serialized body carrying a device's notification provider, token, operating system and
 * string metadata, each optional and sent under its snake_case key.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenPayload(
        @SerializedName("notification_provider")
        private val notificationProvider: String?,
        @SerializedName("notification_token")
        private val notificationToken: String?,
        @SerializedName("os")
        private val os: String?,
        @SerializedName("metadata")
        private val metadata: Map<String, String>?
)
