/*
 * Reads the server's acceptance result from "accepted_policy" and turns it into a
 * PrivacyPolicyStatus holding that flag.
 */
package com.gartara.data.entity.privacypolicy

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.privacypolicy.PrivacyPolicyStatus
import com.google.gson.annotations.SerializedName

data class AcceptPolicyResponse(
  @SerializedName("accepted_policy") private val acceptedTerms: Boolean
) : ResponseObject<Any> {
  override fun toDomainObject() = PrivacyPolicyStatus(acceptedTerms)
}
