/*
 * Reads a single is_active flag and wraps it in an AppBooleanSetting through isActive(). A missing
 * flag falls back to false.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppBooleanSetting

data class AppBooleanSettingPayloadResponse(
    @SerializedName("is_active")
    private val isActive: Boolean = false
) : ResponseObject<AppBooleanSetting> {
    fun isActive(): AppBooleanSetting = AppBooleanSetting(isActive)
    override fun toDomainObject(): AppBooleanSetting = isActive()
}
