package app.provision.domain

/**
 * The value that a top-up status is asked for: the id of the top-up.
 */
data class PhoneNumber(val value: String)
