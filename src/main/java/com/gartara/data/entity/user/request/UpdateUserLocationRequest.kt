/*
 * Nests the location payload under the JSON key "account"; the constructor argument becomes the
 * serialized field.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdateUserLocationRequest(account: UpdateUserLocationPayload? = null) {

    @SerializedName("account")
    private var account: UpdateUserLocationPayload? = account
}
