/*
 * Holds a callback that takes a ChatMessage, passed to message row bindings.
 */
package app.chat3

import com.gartara.domain.entity.messaging.ChatMessage

class MessageClickHandler(val onClickMessage: (ChatMessage) -> Unit)
