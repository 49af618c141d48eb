/*
 * Device account details from JSON, each nullable, converted into a domain DeviceAccount.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.DeviceAccount
import com.google.gson.annotations.SerializedName

data class DeviceAccountResponse(
        @SerializedName(value = "country_code")
        val countryCode: String?,

        @SerializedName(value = "notification_provider")
        val notificationProvider: String?,

        @SerializedName(value = "notification_token")
        val notificationToken: String?,

        @SerializedName(value = "os")
        val os: String?,

        @SerializedName(value = "phone")
        val phone: String?,

        @SerializedName(value = "refresh_token")
        val refreshToken: String?
) : ResponseObject<DeviceAccount> {
    /**
     * The values are passed by position, with os moved after refreshToken. All are strings, so the
     * DeviceAccount parameter order has to be kept in step by hand. Null values pass through
     * unchanged.
     */
    override fun toDomainObject(): DeviceAccount =
            DeviceAccount(countryCode, notificationProvider, notificationToken, phone, refreshToken, os)
}
