/*
 * Sign-in phone identity: country code and phone number, sent as country_code and phone.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class SignInRequestPayload (
    @SerializedName("country_code")
    private val countryCodeNumber:String,
    @SerializedName("phone")
    private val phoneNumber:String
)
