/*
 * Describes the app and device for a request body: app version and type, OS and OS version, device
 * name, extra string pairs and a push token. Each sits under a snake_case JSON key and is
 * nullable.
 */
package com.gartara.data.entity.configuration.request

import com.google.gson.annotations.SerializedName

class MetaDataRequest {
    @SerializedName("app_version")
    private val appVersion: String? = null

    @SerializedName("app_type")
    private val appType: String? = null

    @SerializedName("os")
    private val os: String? = null

    @SerializedName("os_version")
    private val osVersion: String? = null

    @SerializedName("device_name")
    private val deviceName: String? = null

    @SerializedName("extras")
    private val extras: Map<String, String>? = null

    @SerializedName("firebase_token")
    private val firebaseToken: String? = null
}
