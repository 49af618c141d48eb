package com.gartara.data.entity.privacypolicy

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body carrying the user's choice on the privacy policy.
 */
data class AcceptPolicyRequest(
  @c_2("accept_policy") private val acceptPolicy: Boolean,
)
