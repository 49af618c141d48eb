/*
 * App info payload: the JSON key id carries the package name and vsn carries the current version.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName

data class AppInfoResponsePayload(
        @SerializedName(value = "id")
        val packageName: String,

        @SerializedName(value = "vsn")
        val currentVersion: String
)
