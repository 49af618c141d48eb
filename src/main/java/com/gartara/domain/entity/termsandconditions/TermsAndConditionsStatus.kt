/*
 * Inline value class wrapping one accepted flag, so it is typed apart from a bare Boolean.
 */
package com.gartara.domain.entity.termsandconditions

@JvmInline
value class TermsAndConditionsStatus (
    val accepted: Boolean
)
