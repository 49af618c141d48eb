package com.gartara.data.entity.termsandconditions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sent to record the user's choice, serialized under the accept_terms key.
 */
data class AcceptTermsAndConditionsRequest(
    @c_2("accept_terms")
    val acceptTerms: Boolean
)
