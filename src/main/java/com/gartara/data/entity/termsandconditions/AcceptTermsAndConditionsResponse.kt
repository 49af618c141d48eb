/*
 * Maps the server's reply after the terms are accepted into a TermsAndConditionsStatus domain
 * value.
 */
package com.gartara.data.entity.termsandconditions

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.termsandconditions.TermsAndConditionsStatus
import com.google.gson.annotations.SerializedName

data class AcceptTermsAndConditionsResponse(
    @SerializedName("accepted_terms")
    val acceptedTerms: Boolean
) : ResponseObject<Any> {
    fun isAcceptedTerms() = TermsAndConditionsStatus(acceptedTerms)

    /**
     * The interface is typed as Any, but the result is always the TermsAndConditionsStatus built
     * from acceptedTerms.
     */
    override fun toDomainObject() = isAcceptedTerms()
}
