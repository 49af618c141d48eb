package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppBooleanSetting

class AppBooleanSettingResponse : ResponseObject<AppBooleanSetting> {
    @SerializedName("data")
    private lateinit var data: AppBooleanSettingPayloadResponse

    /**
     * A missing "data" throws; a missing is_active inside it reads as false.
     */
    override fun toDomainObject(): AppBooleanSetting = data.toDomainObject()
}
