/*
 * Unwraps the support info object nested under the JSON data key and wraps its domain form in a
 * SupportInfoData.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.supportinfo.SupportInfoResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.supportinfo.SupportInfoData

class SupportInfoDataResponse : ResponseObject<SupportInfoData> {

    @SerializedName("data")
    private val data: SupportInfoResponse? = null

    override fun toDomainObject(): SupportInfoData {
        return SupportInfoData(
            data!!.toDomainObject()
        )
    }

}
