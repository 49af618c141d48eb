/*
 * Account part of a login body: device and metadata objects, plus a type string that defaults to
 * individual.driver when not given.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class AccountRequest(
    @SerializedName("type")
    private val type:String = "individual.driver",
    @SerializedName("device")
    private val deviceRequest:DeviceRequest,
    @SerializedName("metadata")
    private val metadata: AccountMetaDataRequest
)
