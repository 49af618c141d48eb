package network.error

/**
 * A failed API call; the message carries what the server said (for the deposit calls, the error
 * body as JSON).
 */
class ApiException(message: String?) : Exception(message)
