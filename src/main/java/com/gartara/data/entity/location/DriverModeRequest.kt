/*
 * JSON request body that Gson writes as a single driver_mode boolean, false unless given.
 */
package com.gartara.data.entity.location

import com.google.gson.annotations.SerializedName

class DriverModeRequest(driverMode: Boolean = false) {

    @SerializedName("driver_mode")
    private var driverMode: Boolean = driverMode

}
