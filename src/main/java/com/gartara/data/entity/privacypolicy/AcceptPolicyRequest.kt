package com.gartara.data.entity.privacypolicy

import o8.c_2

/**
 * Request body carrying the user's choice on the privacy policy.
 */
data class AcceptPolicyRequest(
  @c_2("accept_policy") private val acceptPolicy: Boolean,
)
