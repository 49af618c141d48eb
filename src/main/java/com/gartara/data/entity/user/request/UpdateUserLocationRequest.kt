package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdateUserLocationRequest {

    /**
     * Serialises the location payload as the "account" object of the body.
     */
    @SerializedName("account")
    private var account: UpdateUserLocationPayload? = null
}
