/*
 * Request body that sends the policy acceptance flag as "accept_policy".
 */
package com.gartara.data.entity.privacypolicy

import com.google.gson.annotations.SerializedName

data class AcceptPolicyRequest(
  @SerializedName("accept_policy") private val acceptPolicy: Boolean,
)
