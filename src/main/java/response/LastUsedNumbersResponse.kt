package response

/**
 * An error body of the deposit endpoints, read from a failure's message: meta.code or
 * payload.statusCode carries the HTTP status.
 */
data class LastUsedNumbersResponse(val meta: Meta? = null, val payload: Payload? = null) {
    data class Meta(val code: Int?)

    data class Payload(val statusCode: Int?)
}
