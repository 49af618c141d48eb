package transactions

/**
 * The deposit that a top-up request created; its id is what the status checks ask about.
 */
data class TopUpResult(val id: String?)
