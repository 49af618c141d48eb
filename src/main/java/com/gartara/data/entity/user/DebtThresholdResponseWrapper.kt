package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * The "data" envelope around the debt threshold of one vehicle type.
 */
class DebtThresholdResponseWrapper {

    @SerializedName("data")
    lateinit var data: DebtThresholdResponse
        private set
}
