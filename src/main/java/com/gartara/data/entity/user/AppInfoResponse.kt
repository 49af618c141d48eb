/*
 * Reads the app package id and version from the nested data object and exposes them as a domain
 * AppInfo.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.AppInfo
import com.google.gson.annotations.SerializedName

class AppInfoResponse : ResponseObject<AppInfo> {
    @SerializedName("data")
    private lateinit var data: AppInfoResponsePayload

    /**
     * Requires the data key; without it, reading data throws UninitializedPropertyAccessException.
     */
    override fun toDomainObject(): AppInfo {
        return AppInfo(
                packageName = data.packageName,
                currentVersion = data.currentVersion
        )
    }
}
