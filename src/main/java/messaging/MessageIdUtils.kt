/*
 * Returns the message id unchanged, with no transformation applied.
 */
package messaging

fun normalizeMessageId(messageId: String): String = messageId
