/*
 * Holds a message direction label and payload as an Exception whose message reads direction,
 * colon, newline, payload.
 */
package com.gartara.data.datasources.remote

data class WebSocketInterceptor(
    private val messageDirection: String,
    private val messagePayload: String
) : Exception() {

    private val formattedMessage: String = "$messageDirection:\n$messagePayload"

    override val message: String
        get() = formattedMessage
}
