/*
 * Carries the two acceptance flags, acceptedTos and acceptedPP, that the terms use case passes on.
 */
package terms

class TermsParams(val acceptedTos: Boolean, val acceptedPP: Boolean)
