/*
 * Sealed set of chat states: idle, cleared, or one holding an integer count.
 */
package messaging

sealed class ChatState {
    object Idle : ChatState()
    object Cleared : ChatState()
    data class CustomValue(val count: Int) : ChatState()
}
