/*
 * Request body that sends the user's answer to the terms and conditions.
 */
package com.gartara.data.entity.termsandconditions

import com.google.gson.annotations.SerializedName

data class AcceptTermsAndConditionsRequest(
    @SerializedName("accept_terms")
    val acceptTerms: Boolean
)
